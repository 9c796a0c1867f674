/*
 * Immutable pair of amount and currency that Jackson writes under "amount" and "currency", created
 * through the nested Builder, which requires both values.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;

import com.neovisionaries.i18n.CurrencyCode;

final class AutoValue_Price extends Price {
  private final float amount;
  private final CurrencyCode currency;

  private AutoValue_Price(
      final float amount,
      final CurrencyCode currency) {
    this.amount = amount;
    this.currency = currency;
  }

  @Override
  @JsonGetter("amount")
  public float amount() {
    return amount;
  }

  @Override
  @JsonGetter("currency")
  public CurrencyCode currency() {
    return currency;
  }

  /**
   * Amounts compare by Float.floatToIntBits, so NaN equals NaN but 0.0f and -0.0f differ; hashCode
   * uses the same bits and stays consistent with equals.
   */
  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Price) {
      final Price that = (Price) o;
      return Float.floatToIntBits(this.amount) == Float.floatToIntBits(that.amount())
          && this.currency.equals(that.currency());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= Float.floatToIntBits(amount);
    h *= 1000003;
    h ^= currency.hashCode();
    return h;
  }

  static final class Builder extends Price.Builder {
    /**
     * Boxed so that build() can tell an amount that was never set from amount(0f), which counts as
     * set.
     */
    private Float amount;
    private CurrencyCode currency;

    @Override
    public Price.Builder amount(final float amount) {
      this.amount = amount;
      return this;
    }

    @Override
    public Price.Builder currency(final CurrencyCode currency) {
      if (currency == null) {
        throw new NullPointerException("Null currency");
      }
      this.currency = currency;
      return this;
    }

    @Override
    public Price build() {
      // Reports every unset property together, e.g. " amount currency" for a fresh builder.
      String missing = "";
      if (this.amount == null) {
        missing += " amount";
      }
      if (this.currency == null) {
        missing += " currency";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Price(
          this.amount,
          this.currency);
    }
  }
}
