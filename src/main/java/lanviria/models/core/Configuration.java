/*
 * Mutable holder for two update timestamps that Jackson reads and writes through public fields,
 * converting each between Date and the converters' numeric form.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.converters.Date2SecondsConverter;
import lanviria.models.converters.Seconds2DateConverter;

public class Configuration {
  /**
   * Defaults to the epoch, new Date(0), so a value missing from the JSON reads as the earliest
   * possible time, older than any later timestamp it is compared with.
   */
  @JsonProperty("categories_updated_at")
  @JsonDeserialize(converter = Seconds2DateConverter.class)
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date categoriesUpdatedAt = new Date(0);

  @JsonProperty("translation_updated_at")
  @JsonDeserialize(converter = Seconds2DateConverter.class)
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date translationsUpdatedAt = new Date(0);

  Configuration() {
  }

}
