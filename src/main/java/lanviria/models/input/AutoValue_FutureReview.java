/*
 * Immutable review input with title, description and rating, produced by FutureReview.Builder. All
 * three are required, and equals, hashCode and toString cover each of them.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonGetter;

/**
 * AutoValue implementation for {@link FutureReview}.
 */
final class AutoValue_FutureReview extends FutureReview {

  private final String title;
  private final String description;
  private final int rating;

  private AutoValue_FutureReview(
      String title,
      String description,
      int rating) {
    this.title = title;
    this.description = description;
    this.rating = rating;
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

  @JsonGetter("rating")
  @Override
  public int rating() {
    return rating;
  }

  @Override
  public String toString() {
    return "FutureReview{"
        + "title=" + title
        + ", description=" + description
        + ", rating=" + rating
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FutureReview) {
      FutureReview that = (FutureReview) o;
      // Plain equals is enough, since build() ensures title and description are never null.
      return (this.title.equals(that.title()))
        && (this.description.equals(that.description()))
        && (this.rating == that.rating());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    // The int rating is XORed in as is, so rating 5 flips the low bits 101.
    h ^= this.rating;
    return h;
  }

  static final class Builder extends FutureReview.Builder {
    private String title;
    private String description;
    /**
     * Boxed so that null means not yet set; a primitive would default to 0 and hide a missing
     * rating.
     */
    private Integer rating;
    Builder() {
    }
    @Override
    public FutureReview.Builder title(String title) {
      if (title == null) {
        throw new NullPointerException("Null title");
      }
      this.title = title;
      return this;
    }
    @Override
    public FutureReview.Builder description(String description) {
      // Null is rejected here as well as at build(), so the failure points at the caller.
      if (description == null) {
        throw new NullPointerException("Null description");
      }
      this.description = description;
      return this;
    }
    @Override
    public FutureReview.Builder rating(int rating) {
      // Autoboxed into the Integer field, which marks the rating as set even when it is 0.
      this.rating = rating;
      return this;
    }
    @Override
    public FutureReview build() {
      // Gathers every unset field before throwing, so setting only the title gives "Missing
      // required properties: description rating".
      String missing = "";
      if (this.title == null) {
        missing += " title";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.rating == null) {
        missing += " rating";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_FutureReview(
          this.title,
          this.description,
          this.rating);
    }
  }

}
