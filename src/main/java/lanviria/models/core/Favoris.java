/*
 * Pairs an Annonce, written and read under the JSON name "classified", with a creation date.
 * Jackson builds instances through the nested Builder and writes them through the annotated
 * getters.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

@JsonDeserialize(builder = AutoValue_Favoris.Builder.class)
public abstract class Favoris {

  Favoris() {
    // hide
  }

  @JsonGetter("classified")
  public abstract Annonce annonce();

  @JsonGetter("created_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public abstract Date created();

  abstract static class Builder {

    @JsonSetter("classified")
    public abstract Builder annonce(Annonce annonce);

    public abstract Favoris build();

    /**
     * The converter pair on this setter and on the getter keeps created_at in the same numeric
     * form in both directions.
     */
    @JsonSetter("created_at")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    public abstract Builder created(Date created);
  }

}
