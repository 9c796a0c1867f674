/*
 * Bundles a country's category list with the time it was last updated. builder() starts
 * construction, and Jackson uses the same Builder class when reading JSON, converting updated_at
 * on both input and output.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

@JsonDeserialize(builder = AutoValue_CategoryInfo.Builder.class)
public abstract class CategoryInfo {
  protected CategoryInfo() {
    // hide
  }

  public static Builder builder() {
    return new AutoValue_CategoryInfo.Builder();
  }

  @JsonGetter("categories")
  public abstract ImmutableList<Category> categories();

  /**
   * Written and read with Jackson's default handling of the CountryCode enum; unlike Position, the
   * setter applies no input converter.
   */
  @JsonGetter("country")
  public abstract CountryCode country();

  @JsonGetter("updated_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public abstract Date updatedAt();

  public abstract static class Builder {
    /**
     * Takes a plain List, which the built value exposes as an ImmutableList.
     */
    @JsonSetter("categories")
    public abstract Builder categories(List<Category> categories);

    @JsonSetter("country")
    public abstract Builder country(CountryCode country);

    @JsonSetter("updated_at")
    @JsonDeserialize(converter = Seconds2DateConverter.class)
    public abstract Builder updatedAt(Date updatedAt);

    public abstract CategoryInfo build();
  }

}
