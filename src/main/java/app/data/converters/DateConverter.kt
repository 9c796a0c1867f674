/*
 * Room type converter storing a Date as epoch milliseconds, with null passing through both ways.
 */
package app.data.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {
	@TypeConverter
	fun dateToTimestamp(date: Date?) = date?.time

	@TypeConverter
	fun timestampToDate(timestamp: Long?) = timestamp?.let { Date(it) }
}
