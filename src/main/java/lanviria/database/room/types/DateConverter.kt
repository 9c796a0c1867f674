/*
 * Room converter mapping a Date to epoch milliseconds and back, keeping millisecond precision.
 */
package lanviria.database.room.types

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
	@TypeConverter
	fun toDate(dateLong: Long): Date {
		return Date(dateLong)
	}

	@TypeConverter
	fun fromDate(date: Date): Long {
		return date.time
	}
}
