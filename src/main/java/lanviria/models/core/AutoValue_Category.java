/*
 * Holds one immutable category record (key, title, optional description, created and modified
 * dates, image and optional child categories) and exposes it to Jackson through renamed getters.
 * Instances come only from the nested Builder: its setters stage values, and build() checks that
 * every required one is present before calling the private constructor. Because children is a list
 * of Category, a record can carry a tree of sub-categories, and equals and hashCode recurse
 * through that list.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;

final class AutoValue_Category extends Category {
  /**
   * key, title, created, modified and image are never null once built, because the builder rejects
   * null for them; description and children may be null.
   */
  private final Key<Category> key;
  private final String title;
  private final String description;
  private final Date created;
  private final Date modified;
  private final Image image;
  private final ImmutableList<Category> children;

  private AutoValue_Category(
      final Key<Category> key,
      final String title,
      final String description,
      final Date created,
      final Date modified,
      final Image image,
      final ImmutableList<Category> children) {
    this.key = key;
    this.title = title;
    this.description = description;
    this.created = created;
    this.modified = modified;
    this.image = image;
    this.children = children;
  }

  /**
   * Serialized as "id" rather than under the accessor name; the other getters are renamed the same
   * way, e.g. title as "name" and image as "picture".
   */
  @Override
  @JsonGetter("id")
  public Key<Category> key() {
    return key;
  }

  @Override
  @JsonGetter("name")
  public String title() {
    return title;
  }

  @Override
  @JsonGetter("description")
  public String description() {
    return description;
  }

  /**
   * On output the date goes through Date2SecondsConverter instead of Jackson's default Date
   * handling; modified is handled the same way.
   */
  @Override
  @JsonGetter("created_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date created() {
    return created;
  }

  @Override
  @JsonGetter("updated_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date modified() {
    return modified;
  }

  @Override
  @JsonGetter("picture")
  public Image image() {
    return image;
  }

  @Override
  @JsonGetter("children")
  public ImmutableList<Category> children() {
    return children;
  }

  @Override
  public String toString() {
    return "Category{key=" + key + ", title=" + title + ", description=" + description
        + ", created=" + created + ", modified=" + modified + ", image=" + image
        + ", children=" + children + "}";
  }

  /**
   * Compares against any Category through its accessors, so it can match another implementation
   * with equal values; only description and children need null checks, because the builder
   * guarantees that the rest are set.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Category) {
      final Category that = (Category) o;
      return this.key.equals(that.key())
          && this.title.equals(that.title())
          && (this.description == null ? that.description() == null : this.description.equals(that.description()))
          && this.created.equals(that.created())
          && this.modified.equals(that.modified())
          && this.image.equals(that.image())
          && (this.children == null ? that.children() == null : this.children.equals(that.children()));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and XOR-ing in that field's hash, in the
   * same order and over the same fields as equals, so equal records hash alike; a null description
   * or children adds 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= modified.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= (children == null) ? 0 : children.hashCode();
    return h;
  }

  static final class Builder extends Category.Builder {
    private Key<Category> key;
    private String title;
    private String description;
    private Date created;
    private Date modified;
    private Image image;
    private ImmutableList<Category> children;

    @Override
    public Category.Builder key(final Key<Category> key) {
      // Required values fail fast at the setter, not only at build().
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    @Override
    public Category.Builder title(final String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }

    /**
     * No null check, because description is optional and null is stored as is.
     */
    @Override
    public Category.Builder description(final String description) {
      this.description = description;
      return this;
    }

    @Override
    public Category.Builder created(final Date created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }

    @Override
    public Category.Builder modified(final Date modified) {
      if (modified == null) {
        throw new NullPointerException("Null modified");
      }
      this.modified = modified;
      return this;
    }

    @Override
    public Category.Builder image(final Image image) {
      if (image == null) {
        throw new NullPointerException("Null image");
      }
      this.image = image;
      return this;
    }

    @Override
    public Category.Builder children(final List<Category> children) {
      // Copies the list, so later changes to the caller's list don't reach the built record;
      // ImmutableList.copyOf throws NullPointerException on a null element, while a null list
      // leaves children null.
      this.children = children == null ? null : ImmutableList.copyOf(children);
      return this;
    }

    @Override
    public Category build() {
      // Collects every unset required property before failing, so one exception names them all;
      // e.g. with key and image unset the message is "Missing required properties: key image".
      String missing = "";
      if (this.key == null) {
        missing += " key";
      }
      if (this.title == null) {
        missing += " title";
      }
      if (this.created == null) {
        missing += " created";
      }
      if (this.modified == null) {
        missing += " modified";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Category(
          this.key,
          this.title,
          this.description,
          this.created,
          this.modified,
          this.image,
          this.children);
    }
  }
}
