/*
 * Value that Jackson builds from JSON through the annotated constructor; the JSON name field ends
 * up in the public name field.
 */
package lanviria.models.vision;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public class VisionImage {

  @JsonCreator
  public VisionImage(@JsonProperty("status") String status,
              @JsonProperty("name") String imagePathInStorage) {
    this.status = status;
    this.name = imagePathInStorage;
  }

  public final String status;
  public final String name;
}
