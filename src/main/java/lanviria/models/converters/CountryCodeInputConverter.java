/*
 * Turns a country code string into a CountryCode, ignoring case.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import com.neovisionaries.i18n.CountryCode;

public class CountryCodeInputConverter extends StdConverter<String, CountryCode> {
    @Override
    public CountryCode convert(String value) {
        CountryCode result = CountryCode.getByCodeIgnoreCase(value);
        // An unrecognized code yields UNDEFINED rather than null.
        return result == null ? CountryCode.UNDEFINED : result;
    }
}
