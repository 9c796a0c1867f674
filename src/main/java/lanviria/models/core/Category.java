/*
 * Describes a category tree node that Jackson reads through AutoValue_Category.Builder and writes
 * through its annotated getters. The title maps to "name" and the image to "picture", and both
 * timestamps are converted between Date objects and the converters' numeric form. Children are
 * nested Category objects, so a whole tree deserializes recursively.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

@JsonDeserialize(builder = AutoValue_Category.Builder.class)
public abstract class Category implements Serializable, Entity<Category>, Searchable {

  protected Category() {
    // hide
  }

  @JsonGetter("children")
  public abstract ImmutableList<Category> children();

  @JsonGetter("created_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public abstract Date created();

  @JsonGetter("description")
  public abstract String description();

  @JsonGetter("picture")
  public abstract Image image();

  @JsonGetter("id")
  @Override
  public abstract Key<Category> key();

  @JsonGetter("updated_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public abstract Date modified();

  @JsonGetter("name")
  public abstract String title();

  /**
   * Satisfies Searchable by offering the title as the searchable text.
   */
  @Override
  public String text() {
    return title();
  }

  abstract static class Builder {
    /**
     * Accepts any List from JSON, while the built object exposes an ImmutableList.
     */
    @JsonSetter("children")
    public abstract Builder children(List<Category> children);

    /**
     * Input and output converters are paired, so a created_at value read in is written back in the
     * same form.
     */
    @JsonSetter("created_at")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    public abstract Builder created(Date created);

    @JsonSetter("description")
    public abstract Builder description(String description);

    @JsonSetter("picture")
    public abstract Builder image(Image image);

    @JsonSetter("id")
    public abstract Builder key(Key<Category> key);

    @JsonSetter("updated_at")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    public abstract Builder modified(Date modified);

    @JsonSetter("name")
    public abstract Builder title(String title);

    public abstract Category build();
  }

}
