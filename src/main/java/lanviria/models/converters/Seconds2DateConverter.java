/*
 * Jackson converter mapping a count of epoch seconds to a Date.
 */
package lanviria.models.converters;

import androidx.annotation.Keep;

import com.fasterxml.jackson.databind.util.StdConverter;

import java.util.Date;

public class Seconds2DateConverter extends StdConverter<Long, Date> {
	@Keep public Seconds2DateConverter() {}

	@Override
	public Date convert(Long timeSeconds) {
		// The long multiply turns seconds into milliseconds, so 90 becomes 90000.
		return new Date(1000L * timeSeconds.longValue());
	}
}
