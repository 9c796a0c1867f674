/*
 * Formats amounts as currency text and hides the fraction for whole or large values before handing
 * off to CurrencySpannableString. For a currency code, the currency comes from the first country
 * that uses that code.
 */
package lanviria.text;

import java.text.NumberFormat;

import com.neovisionaries.i18n.CountryCode;
import com.neovisionaries.i18n.CurrencyCode;

public class CurrencyFormat {
    public static CharSequence format(double value, CurrencyCode currencyCode) {

        // Codes with no country fall back to the default locale's currency.
        if(currencyCode.getCountryList().isEmpty()) {
            return format(value, (NumberFormat) null);
        } else {
            CountryCode country = currencyCode.getCountryList().get(0);
            NumberFormat nf = NumberFormat.getCurrencyInstance();
            nf.setCurrency(country.getCurrency());
            return format(value, nf);
        }
    }

    public static CharSequence format(double value, NumberFormat nf) {

        return format((Number) value, nf);
    }

    public static CharSequence format(int value, NumberFormat nf) {

        return format((Number) value, nf);
    }

    private static CharSequence format(Number value, NumberFormat nf) {

        if(nf == null) {
            nf = NumberFormat.getCurrencyInstance();
        }

        // For example, 12.5 keeps its fraction, while 20.0 and 15000.75 drop it. The caller's
        // format is changed in place.
        if ( value.doubleValue() >= 10000 || value.doubleValue() % 1 == 0) {
            nf.setMaximumFractionDigits(0);
        }

        // Integers never show a fraction digit.
        if(value instanceof Integer) {
            CharSequence cs;
            nf.setMaximumFractionDigits(0);
            cs = new CurrencySpannableString(value.intValue(), nf);
            return cs;
        } else {
            return new CurrencySpannableString(value.floatValue(), nf);
        }
    }
}
