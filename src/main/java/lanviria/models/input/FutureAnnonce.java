/*
 * Immutable value with the editable fields of an Annonce, which Jackson writes as JSON and reads
 * back through its builder. The class-level @JsonDeserialize names Builder, whose private
 * @JsonCreator factory calls builder(), so every parsed object starts with DRAFT status and an
 * empty tag list before the JSON setters run. The state property passes through converters in both
 * directions. toBuilder(Annonce) fills a builder from an existing Annonce so it can be changed and
 * rebuilt.
 */
package lanviria.models.input;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.auto.value.AutoValue;
import com.google.common.collect.ImmutableList;

import java.util.List;

import com.neovisionaries.i18n.CurrencyCode;
import lanviria.models.Key;
import lanviria.models.converters.AnnonceStatusInputConverter;
import lanviria.models.converters.AnnonceStatusOutputConverter;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;

@JsonDeserialize(builder = FutureAnnonce.Builder.class)
@AutoValue
public abstract class FutureAnnonce {

  /**
   * AutoValue treats each property here as required and non-null, so build() fails unless every
   * unset property is supplied; only status and tags get defaults, which callers or the JSON can
   * still overwrite.
   */
  public static Builder builder() {
    return new AutoValue_FutureAnnonce.Builder()
        .status(Annonce.Status.DRAFT)
        .tags(ImmutableList.<String>of());
  }

  public static Builder toBuilder(Annonce annonce) {
    // Starts from builder() and then overwrites every property, status included. Null tags become
    // an empty list because the generated tags setter rejects null.
    return builder()
        .category(annonce.category())
        .description(annonce.description())
        .title(annonce.title())
        .images(annonce.images())
        .price(annonce.price())
        .status(annonce.status())
        .tags(annonce.tags() != null ? annonce.tags() : ImmutableList.<String>of())
        .position(annonce.position());
  }

  @JsonGetter("category")
  public abstract Key<Category> category();

  @JsonGetter("description")
  public abstract String description();

  @JsonGetter("pictures")
  public abstract List<Image> images();

  @JsonGetter("coordinates")
  public abstract Position position();

  @JsonGetter("price")
  public abstract Price price();

  @JsonGetter("state")
  @JsonSerialize(converter = AnnonceStatusOutputConverter.class)
  public abstract Annonce.Status status();

  @JsonGetter("tags")
  public abstract List<String> tags();

  @JsonGetter("title")
  public abstract String title();

  public abstract Builder toBuilder();

  @AutoValue.Builder
  public abstract static class Builder {

    /**
     * Jackson calls this private factory reflectively; going through builder() lets JSON without
     * state or tags still build, while any other missing property makes build() fail.
     */
    @JsonCreator
    private static Builder create() {
      return FutureAnnonce.builder();
    }

    @JsonSetter("category")
    public abstract Builder category(Key<Category> category);

    @JsonSetter("description")
    public abstract Builder description(String description);

    @JsonSetter("pictures")
    public abstract Builder images(List<Image> images);

    @JsonSetter("coordinates")
    public abstract Builder position(Position position);

    public Builder price(float amount, CurrencyCode currencyCode) {
      return price(Price.builder().amount(amount).currency(currencyCode).build());
    }

    @JsonSetter("price")
    public abstract Builder price(Price price);

    @JsonSetter("state")
    @JsonDeserialize(converter = AnnonceStatusInputConverter.class)
    public abstract Builder status(Annonce.Status status);

    @JsonSetter("tags")
    public abstract Builder tags(List<String> tags);

    @JsonSetter("title")
    public abstract Builder title(String title);

    public abstract FutureAnnonce build();
  }
}
