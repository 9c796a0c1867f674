/*
 * Converts a Date to whole epoch seconds for JSON. Integer division truncates, so 1999 ms gives 1.
 */
package lanviria.models.converters;

import com.fasterxml.jackson.databind.util.StdConverter;

import java.util.Date;

public class Date2SecondsConverter extends StdConverter<Date, Long> {
    @Override
    public Long convert(Date value) {
        return value.getTime() / 1000L; // to seconds
    }
}
