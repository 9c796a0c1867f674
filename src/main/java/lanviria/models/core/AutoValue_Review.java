/*
 * Holds one immutable review: key, title, description, author key, optional reply, rating and
 * creation date. Instances come only from the nested Builder. Its setters reject null for every
 * reference property except reply, and its build() refuses to construct until all required values
 * are present. Jackson writes the review through the getter annotations, renaming key to "id",
 * author to "from" and created to "date". equals and hashCode compare field values, so two
 * separately built reviews with identical content are interchangeable in sets and maps.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.Key;
import lanviria.models.converters.Date2SecondsConverter;

final class AutoValue_Review extends Review {

  /**
   * Every field except reply is non-null once built, because the builder's setters and build()
   * enforce it; equals and hashCode rely on that and call methods on these fields directly.
   */
  private final Key<Review> key;
  private final String title;
  private final String description;
  private final Key<User> author;
  private final String reply;
  private final int rating;
  private final Date created;

  /**
   * Private so that instances come only from Builder.build(), which has already checked the
   * required values.
   */
  private AutoValue_Review(
      Key<Review> key,
      String title,
      String description,
      Key<User> author,
      String reply,
      int rating,
      Date created) {
    this.key = key;
    this.title = title;
    this.description = description;
    this.author = author;
    this.reply = reply;
    this.rating = rating;
    this.created = created;
  }

  @JsonGetter("id")
  @Override
  public Key<Review> key() {
    return key;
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

  @JsonGetter("from")
  @Override
  public Key<User> author() {
    return author;
  }

  @JsonGetter("reply")
  @Override
  public String reply() {
    return reply;
  }

  @JsonGetter("rating")
  @Override
  public int rating() {
    return rating;
  }

  @JsonGetter("date")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  @Override
  public Date created() {
    return created;
  }

  @Override
  public String toString() {
    return "Review{"
        + "key=" + key + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "author=" + author + ", "
        + "reply=" + reply + ", "
        + "rating=" + rating + ", "
        + "created=" + created
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any Review, not only this class, by reading the other side through its accessors;
    // reply is the only field compared null-safely.
    if (o instanceof Review) {
      Review that = (Review) o;
      return ((this.key.equals(that.key()))
           && (this.title.equals(that.title()))
           && (this.description.equals(that.description()))
           && (this.author.equals(that.author()))
           && ((this.reply == null) ? (that.reply() == null) : this.reply.equals(that.reply()))
           && (this.rating == that.rating())
           && (this.created.equals(that.created())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in turn by multiplying by 1000003 and then XORing in the field's hash,
    // with a null reply contributing 0. Starting from 1, the first step gives 1000003 ^
    // key.hashCode(). The fields used are the same ones equals compares, so equal reviews hash
    // alike.
    int h = 1;
    h *= 1000003;
    h ^= key.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= author.hashCode();
    h *= 1000003;
    h ^= (reply == null) ? 0 : reply.hashCode();
    h *= 1000003;
    h ^= rating;
    h *= 1000003;
    h ^= created.hashCode();
    return h;
  }

  static final class Builder extends Review.Builder {
    private Key<Review> key;
    private String title;
    private String description;
    private Key<User> author;
    private String reply;
    /**
     * Boxed so build() can tell whether rating was ever set: a rating of 0 passed through
     * rating(int) counts as set, while never calling it leaves null.
     */
    private Integer rating;
    private Date created;
    Builder() {
    }
    @Override
    public Review.Builder key(Key<Review> key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    public Review.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public Review.Builder description(String description) {
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public Review.Builder author(Key<User> author) {
      if (author == null) {
        throw new NullPointerException("Null author");
      }
      this.author = author;
      return this;
    }
    /**
     * reply is optional, so null is accepted and clears any earlier value.
     */
    @Override
    public Review.Builder reply(String reply) {
      this.reply = reply;
      return this;
    }
    @Override
    public Review.Builder rating(int rating) {
      this.rating = rating;
      return this;
    }
    @Override
    public Review.Builder created(Date created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }
    @Override
    public Review build() {
      // Collects every missing name before failing. A builder with only key and title set throws
      // "Missing required properties: description author rating created".
      String missing = "";
      if (key == null) {
        missing += " key";
      }
      if (title == null) {
        missing += " title";
      }
      if (description == null) {
        missing += " description";
      }
      if (author == null) {
        missing += " author";
      }
      if (rating == null) {
        missing += " rating";
      }
      if (created == null) {
        missing += " created";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Review(
          this.key,
          this.title,
          this.description,
          this.author,
          this.reply,
          this.rating,
          this.created);
    }
  }

}
