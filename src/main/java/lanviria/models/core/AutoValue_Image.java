/*
 * Immutable image description with filename, url, color, width and height, all of them required.
 * Jackson writes url as "path" along with color, width and height, while filename stays out of the
 * JSON. New values go through the Builder; toBuilder() seeds a Builder from an existing image so
 * that a copy can be changed field by field and finished again with autoBuild().
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoValue_Image extends Image {
  private final String filename;
  private final String url;
  /**
   * These are plain ints here; the builder keeps them boxed so it can tell an unset value from 0.
   */
  private final int color;
  private final int width;
  private final int height;

  private AutoValue_Image(
      final String filename,
      final String url,
      final int color,
      final int width,
      final int height) {
    this.filename = filename;
    this.url = url;
    this.color = color;
    this.width = width;
    this.height = height;
  }

  /**
   * Left out of serialization, yet still part of equals and hashCode.
   */
  @Override
  @JsonIgnore
  public String filename() {
    return filename;
  }

  @Override
  @JsonGetter("path")
  public String url() {
    return url;
  }

  @Override
  @JsonGetter("color")
  public int color() {
    return color;
  }

  @Override
  @JsonGetter("width")
  public int width() {
    return width;
  }

  @Override
  @JsonGetter("height")
  public int height() {
    return height;
  }

  @Override
  public String toString() {
    return "Image{filename=" + filename + ", url=" + url + ", color=" + color
        + ", width=" + width + ", height=" + height + "}";
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Image) {
      final Image that = (Image) o;
      return this.filename.equals(that.filename())
          && this.url.equals(that.url())
          && this.color == that.color()
          && this.width == that.width()
          && this.height == that.height();
    }
    return false;
  }

  /**
   * The int fields are XOR-ed in as they are, without hashing; e.g. the last step multiplies by
   * 1000003 and then XORs in height itself.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= filename.hashCode();
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= color;
    h *= 1000003;
    h ^= width;
    h *= 1000003;
    h ^= height;
    return h;
  }

  @Override
  public Image.Builder toBuilder() {
    return new AutoValue_Image.Builder(this);
  }

  static final class Builder extends Image.Builder {
    private String filename;
    private String url;
    private Integer color;
    private Integer width;
    private Integer height;

    Builder() {
    }

    /**
     * Copies every property from source, so a builder from toBuilder() passes all autoBuild()
     * checks unless a setter later changes something.
     */
    private Builder(final Image source) {
      this.filename = source.filename();
      this.url = source.url();
      this.color = source.color();
      this.width = source.width();
      this.height = source.height();
    }

    @Override
    public Image.Builder filename(final String filename) {
      if (filename == null) {
        throw new NullPointerException("Null filename");
      }
      this.filename = filename;
      return this;
    }

    @Override
    public Image.Builder url(final String url) {
      if (url == null) {
        throw new NullPointerException("Null url");
      }
      this.url = url;
      return this;
    }

    @Override
    public Image.Builder color(final int color) {
      this.color = color;
      return this;
    }

    /**
     * Lets code holding the builder read color before building; it throws instead of returning a
     * default when color was never set, since a null Integer cannot unbox.
     */
    @Override
    int color() {
      if (this.color == null) {
        throw new IllegalStateException("Property \"color\" has not been set");
      }
      return this.color;
    }

    @Override
    public Image.Builder width(final int width) {
      this.width = width;
      return this;
    }

    @Override
    public Image.Builder height(final int height) {
      this.height = height;
      return this;
    }

    @Override
    Image autoBuild() {
      // A value of 0 counts as set, and only a null box is reported; e.g. a builder with only
      // filename and url set fails with " color width height".
      String missing = "";
      if (this.filename == null) {
        missing += " filename";
      }
      if (this.url == null) {
        missing += " url";
      }
      if (this.color == null) {
        missing += " color";
      }
      if (this.width == null) {
        missing += " width";
      }
      if (this.height == null) {
        missing += " height";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Image(
          this.filename,
          this.url,
          this.color,
          this.width,
          this.height);
    }
  }
}
