/*
 * Pairs a country and an update date with an optional list of categories, as an immutable value
 * that Jackson writes under "country", "updated_at" and "categories". The nested Builder stages
 * the three values, and build() fails unless both country and updatedAt are set.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Date;
import java.util.List;

import com.neovisionaries.i18n.CountryCode;
import lanviria.models.converters.Date2SecondsConverter;

final class AutoValue_CategoryInfo extends CategoryInfo {
  private final CountryCode country;
  private final Date updatedAt;
  /**
   * Null when the builder never received a list; equals and hashCode treat null as a separate
   * case.
   */
  private final ImmutableList<Category> categories;

  private AutoValue_CategoryInfo(
      final CountryCode country,
      final Date updatedAt,
      final ImmutableList<Category> categories) {
    this.country = country;
    this.updatedAt = updatedAt;
    this.categories = categories;
  }

  @Override
  @JsonGetter("country")
  public CountryCode country() {
    return country;
  }

  @Override
  @JsonGetter("updated_at")
  @JsonSerialize(converter = Date2SecondsConverter.class)
  public Date updatedAt() {
    return updatedAt;
  }

  @Override
  @JsonGetter("categories")
  public ImmutableList<Category> categories() {
    return categories;
  }

  @Override
  public String toString() {
    return "CategoryInfo{country=" + country + ", updatedAt=" + updatedAt
        + ", categories=" + categories + "}";
  }

  /**
   * Any CategoryInfo whose accessors return equal values matches, including another
   * implementation; the Category elements are compared with their own equals.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryInfo) {
      final CategoryInfo that = (CategoryInfo) o;
      return this.country.equals(that.country())
          && this.updatedAt.equals(that.updatedAt())
          && (this.categories == null ? that.categories() == null : this.categories.equals(that.categories()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR fold in equals' field order; null categories
   * contributes 0.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= updatedAt.hashCode();
    h *= 1000003;
    h ^= (categories == null) ? 0 : categories.hashCode();
    return h;
  }

  static final class Builder extends CategoryInfo.Builder {
    private CountryCode country;
    private Date updatedAt;
    private ImmutableList<Category> categories;

    @Override
    public CategoryInfo.Builder country(final CountryCode country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }

    @Override
    public CategoryInfo.Builder updatedAt(final Date updatedAt) {
      if (updatedAt == null) {
        throw new NullPointerException("Null updatedAt");
      }
      this.updatedAt = updatedAt;
      return this;
    }

    @Override
    public CategoryInfo.Builder categories(final List<Category> categories) {
      // Copies into an ImmutableList, so the caller can change or reuse its list afterwards; a
      // null element makes copyOf throw NullPointerException, and a null list leaves categories
      // null, which build() accepts.
      this.categories = categories == null ? null : ImmutableList.copyOf(categories);
      return this;
    }

    @Override
    public CategoryInfo build() {
      // Both names go into one message, e.g. " country updatedAt" when neither was set; categories
      // is never checked.
      String missing = "";
      if (this.country == null) {
        missing += " country";
      }
      if (this.updatedAt == null) {
        missing += " updatedAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CategoryInfo(
          this.country,
          this.updatedAt,
          this.categories);
    }
  }
}
