/*
 * Holds a locale, a language and an image URL that Jackson writes from the annotated fields, with
 * the URL under image_url.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonProperty;

public class FutureVisionImage {

  @JsonProperty("locale")
  final String locale;

  @JsonProperty("language")
  final String language;

  @JsonProperty("image_url")
  final String imageUrl;

  public FutureVisionImage(String locale, String language, String imageUrl) {
    this.locale = locale;
    this.language = language;
    this.imageUrl = imageUrl;
  }

}
