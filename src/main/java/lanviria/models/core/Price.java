/*
 * Immutable money value made of a float amount and an ISO currency code. Jackson writes it through
 * the "amount" and "currency" getters and reads it back through AutoValue_Price.Builder, whose
 * setters carry the same names; toString turns the value into display text.
 */
package lanviria.models.core;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Currency;

import com.neovisionaries.i18n.CurrencyCode;

@AutoValue
@JsonDeserialize(builder = AutoValue_Price.Builder.class)
public abstract class Price implements Serializable {

    Price() {
    }

    public static Builder builder() {
        return new AutoValue_Price.Builder();
    }

    /**
     * Uses the default locale's currency style with this value's own currency and drops all
     * decimals. NumberFormat rounds half-even, so 12.5 shows as 12 and 13.5 as 14, with the symbol
     * placed by the locale.
     */
    public String toString() {
        final Currency currency = Currency.getInstance(currency().toString());
        final NumberFormat format = NumberFormat.getCurrencyInstance();
        format.setMaximumFractionDigits(0);
        format.setCurrency(currency);
        return format.format(amount());
    }

    @JsonGetter("amount")
    public abstract float amount();

    @JsonGetter("currency")
    public abstract CurrencyCode currency();

    @AutoValue.Builder
    public static abstract class Builder {
        
        @JsonSetter("currency")
        public abstract Builder currency(CurrencyCode currency);

        @JsonSetter("amount")
        public abstract Builder amount(float amount);

        public abstract Price build();

    }

}
