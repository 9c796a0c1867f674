/*
 * Describes a picture by colour, dimensions, remote path and local filename. The Builder pre-fills
 * every property with zero or empty values, and build() normalises the colour before the final
 * object is made.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.io.Serializable;

@JsonDeserialize(builder = AutoValue_Image.Builder.class)
public abstract class Image implements Serializable {

  Image() {
    // hide
  }

  public static Builder builder() {
    return new AutoValue_Image.Builder();
  }

  @JsonGetter("color")
  public abstract int color();

  /**
   * Excluded from JSON, so a deserialized image keeps the builder's empty default filename.
   */
  @JsonIgnore
  public abstract String filename();

  /**
   * Prefers the remote url and falls back to filename only when url is empty; url "" with filename
   * "a.png" returns "a.png".
   */
  public String getImagePath() {
    return url().isEmpty() ? filename() : url();
  }

  @JsonGetter("height")
  public abstract int height();

  public abstract Builder toBuilder();

  @JsonGetter("path")
  public abstract String url();

  @JsonGetter("width")
  public abstract int width();

  public abstract static class Builder {
    Builder() {
      color(0).size(0, 0).url("").filename("");
    }

    @JsonSetter("color")
    public abstract Builder color(int color);

    @JsonIgnore
    public abstract Builder filename(String filename);

    @JsonSetter("height")
    public abstract Builder height(int height);

    @JsonSetter("path")
    public abstract Builder url(String url);

    @JsonSetter("width")
    public abstract Builder width(int width);

    abstract Image autoBuild();

    abstract int color();

    public Builder size(int width, int height) {
      return this.width(width).height(height);
    }

    /**
     * Reads the pending colour through the abstract color() getter, so the adjustment must happen
     * before autoBuild(). Zero stays zero, while 0x336699 becomes 0xFF336699 and is stored as a
     * negative int.
     */
    public Image build() {
      // a set color is forced to full opacity
      if (this.color() != 0) {
        this.color(this.color() | 0xFF000000);
      }
      return autoBuild();
    }
  }

}
