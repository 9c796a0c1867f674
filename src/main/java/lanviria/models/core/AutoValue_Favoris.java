/*
 * Immutable record of a creation date and the Annonce it refers to, which Jackson writes as
 * "created_at" (through Date2SecondsConverter) and "classified". Both values are required: the
 * Builder's setters reject null, and build() rejects any value that was never set.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Date;

import lanviria.models.converters.Date2SecondsConverter;

final class AutoValue_Favoris extends Favoris {
  private final Date created;
  private final Annonce annonce;

  private AutoValue_Favoris(
      final Date created,
      final Annonce annonce) {
    this.created = created;
    this.annonce = annonce;
  }

  @Override
  @JsonGetter("created_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date created() {
    return created;
  }

  @Override
  @JsonGetter("classified")
  public Annonce annonce() {
    return annonce;
  }

  @Override
  public String toString() {
    return "Favoris{created=" + created + ", annonce=" + annonce + "}";
  }

  /**
   * Matches any Favoris with an equal date and an equal Annonce, so the result also depends on
   * Annonce.equals.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Favoris) {
      final Favoris that = (Favoris) o;
      return this.created.equals(that.created())
          && this.annonce.equals(that.annonce());
    }
    return false;
  }

  /**
   * Folds both fields by multiplying by 1000003 and then XOR-ing, kept in step with equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= created.hashCode();
    h *= 1000003;
    h ^= annonce.hashCode();
    return h;
  }

  static final class Builder extends Favoris.Builder {
    private Date created;
    private Annonce annonce;

    @Override
    public Favoris.Builder created(final Date created) {
      if (created == null) {
        throw new NullPointerException("Null created");
      }
      this.created = created;
      return this;
    }

    @Override
    public Favoris.Builder annonce(final Annonce annonce) {
      if (annonce == null) {
        throw new NullPointerException("Null annonce");
      }
      this.annonce = annonce;
      return this;
    }

    @Override
    public Favoris build() {
      // Both checks run before the throw, so a builder with nothing set reports " created annonce"
      // at once.
      String missing = "";
      if (this.created == null) {
        missing += " created";
      }
      if (this.annonce == null) {
        missing += " annonce";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Favoris(
          this.created,
          this.annonce);
    }
  }
}
