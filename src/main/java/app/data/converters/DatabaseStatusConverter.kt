/*
 * Room type converter storing a SyncStatus as its toString text and restoring it with valueOf,
 * which throws on unmatched text.
 */
package app.data.converters

import androidx.room.TypeConverter
import lanviria.database.SyncStatus

/**
 * Persist our own custom types
 */
class DatabaseStatusConverter {
	@TypeConverter
	fun statusToString(status: SyncStatus) = status.toString()

	@TypeConverter
	fun stringToStatus(statusString: String) = SyncStatus.valueOf(statusString)
}
