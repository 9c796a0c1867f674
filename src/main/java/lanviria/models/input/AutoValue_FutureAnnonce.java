/*
 * Immutable listing input built by FutureAnnonce.Builder: setters collect values, build() checks
 * the required ones and calls the private constructor, and toBuilder() copies an instance back
 * into a builder for edits. Title, price, status, category, position and images are required,
 * while description and tags may be null. equals, hashCode and toString all cover the same eight
 * values, and the JSON getters rename status, position and images to "state", "coordinates" and
 * "pictures".
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import lanviria.models.Key;
import lanviria.models.converters.AnnonceStatusOutputConverter;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;

/**
 * AutoValue implementation for {@link FutureAnnonce}.
 */
final class AutoValue_FutureAnnonce extends FutureAnnonce {

  private final String title;
  private final String description;
  private final Price price;
  private final Annonce.Status status;
  private final Key<Category> category;
  private final Position position;
  /**
   * Lists are stored as passed, not copied, so a caller who later changes its list also changes
   * this value.
   */
  private final List<Image> images;
  private final List<String> tags;

  private AutoValue_FutureAnnonce(
      String title,
      String description,
      Price price,
      Annonce.Status status,
      Key<Category> category,
      Position position,
      List<Image> images,
      List<String> tags) {
    this.title = title;
    this.description = description;
    this.price = price;
    this.status = status;
    this.category = category;
    this.position = position;
    this.images = images;
    this.tags = tags;
  }

  @JsonGetter("title")
  @Override
  public String title() {
    return title;
  }

  @JsonGetter("description")
  @Override
  public String description() {
    return description;
  }

  @JsonGetter("price")
  @Override
  public Price price() {
    return price;
  }

  /**
   * Status is written through AnnonceStatusOutputConverter rather than as the plain enum.
   */
  @JsonSerialize(converter = AnnonceStatusOutputConverter.class)
  @JsonGetter("state")
  @Override
  public Annonce.Status status() {
    return status;
  }

  @JsonGetter("category")
  @Override
  public Key<Category> category() {
    return category;
  }

  @JsonGetter("coordinates")
  @Override
  public Position position() {
    return position;
  }

  @JsonGetter("pictures")
  @Override
  public List<Image> images() {
    return images;
  }

  @JsonGetter("tags")
  @Override
  public List<String> tags() {
    return tags;
  }

  @Override
  public String toString() {
    // Prints every field, with null shown as "null"; each value uses its own toString, so price
    // appears as formatted currency text.
    return "FutureAnnonce{"
        + "title=" + title
        + ", description=" + description
        + ", price=" + price
        + ", status=" + status
        + ", category=" + category
        + ", position=" + position
        + ", images=" + images
        + ", tags=" + tags
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any FutureAnnonce is compared through its accessors. Required fields use equals directly
    // because build() never lets them be null, while description and tags need a null-aware check.
    if (o instanceof FutureAnnonce) {
      FutureAnnonce that = (FutureAnnonce) o;
      return (this.title.equals(that.title()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && (this.price.equals(that.price()))
          && (this.status.equals(that.status()))
          && (this.category.equals(that.category()))
          && (this.position.equals(that.position()))
          && (this.images.equals(that.images()))
          && ((this.tags == null) ? (that.tags() == null) : this.tags.equals(that.tags()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, multiplies the running hash by 1000003 and XORs in the field's hash,
    // with null adding 0. For a title "a" (hash 97) the first step gives 1000003 ^ 97 = 999970,
    // and changing the field order changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= this.price.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= this.category.hashCode();
    h *= 1000003;
    h ^= this.position.hashCode();
    h *= 1000003;
    h ^= this.images.hashCode();
    h *= 1000003;
    h ^= (tags == null) ? 0 : this.tags.hashCode();
    return h;
  }

  @Override
  public FutureAnnonce.Builder toBuilder() {
    return new AutoValue_FutureAnnonce.Builder(this);
  }

  /**
   * Mutable builder that can be reused; each build() makes a new instance from the values set so
   * far.
   */
  static final class Builder extends FutureAnnonce.Builder {
    private String title;
    private String description;
    private Price price;
    private Annonce.Status status;
    private Key<Category> category;
    private Position position;
    private List<Image> images;
    private List<String> tags;
    Builder() {
    }
    /**
     * Copies each value from the source for toBuilder(), so the built instance stays as it was,
     * although lists are shared by reference.
     */
    private Builder(FutureAnnonce source) {
      this.title = source.title();
      this.description = source.description();
      this.price = source.price();
      this.status = source.status();
      this.category = source.category();
      this.position = source.position();
      this.images = source.images();
      this.tags = source.tags();
    }
    @Override
    public FutureAnnonce.Builder title(String title) {
      // Required setters reject null at once, so a bad value fails where it is passed instead of
      // at build().
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public FutureAnnonce.Builder description(String description) {
      // Accepts null, which clears any earlier description.
      this.description = description;
      return this;
    }
    @Override
    public FutureAnnonce.Builder price(Price price) {
      if (price == null) {
        throw new NullPointerException("Null price");
      }
      this.price = price;
      return this;
    }
    @Override
    public FutureAnnonce.Builder status(Annonce.Status status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }
    @Override
    public FutureAnnonce.Builder category(Key<Category> category) {
      if (category == null) {
        throw new NullPointerException("Null category");
      }
      this.category = category;
      return this;
    }
    @Override
    public FutureAnnonce.Builder position(Position position) {
      if (position == null) {
        throw new NullPointerException("Null position");
      }
      this.position = position;
      return this;
    }
    @Override
    public FutureAnnonce.Builder images(List<Image> images) {
      if (images == null) {
        throw new NullPointerException("Null images");
      }
      this.images = images;
      return this;
    }
    @Override
    public FutureAnnonce.Builder tags(List<String> tags) {
      this.tags = tags;
      return this;
    }
    @Override
    public FutureAnnonce build() {
      // Collects every missing required name before failing, so one exception lists them all: a
      // builder with only title set throws "Missing required properties: price status category
      // position images".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.price == null) {
        missing += " price";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.category == null) {
        missing += " category";
      }
      if (this.position == null) {
        missing += " position";
      }
      if (this.images == null) {
        missing += " images";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FutureAnnonce(
          this.title,
          this.description,
          this.price,
          this.status,
          this.category,
          this.position,
          this.images,
          this.tags);
    }
  }

}
