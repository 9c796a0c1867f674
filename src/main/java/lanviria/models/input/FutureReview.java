/*
 * Immutable title, description and rating that Jackson reads and writes as JSON; toBuilder(Review)
 * copies an existing Review's three values into a new builder.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;

import lanviria.models.core.Review;

@JsonDeserialize(builder = AutoValue_FutureReview.Builder.class)
@AutoValue
public abstract class FutureReview implements Serializable {

  protected FutureReview() {
  }

  @JsonGetter("description")
  public abstract String description();

  @JsonGetter("rating")
  public abstract int rating();

  @JsonGetter("title")
  public abstract String title();

  public static Builder toBuilder(Review review) {
    return builder()
        .description(review.description())
        .title(review.title())
        .rating(review.rating());
  }

  public static Builder builder() {
    return new AutoValue_FutureReview.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {
    Builder() {
    }

    @JsonSetter("description")
    public abstract Builder description(String description);

    @JsonSetter("rating")
    public abstract Builder rating(int rating);

    @JsonSetter("title")
    public abstract Builder title(String title);

    public abstract FutureReview build();
  }
}
