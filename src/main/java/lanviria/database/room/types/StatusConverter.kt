/*
 * Room converter storing a Status as its toString text; valueOf throws when the stored text
 * matches no constant.
 */
package lanviria.database.room.types

import androidx.room.TypeConverter
import lanviria.database.DBO.Status

class StatusConverter {

	@TypeConverter
	fun toStatus(statusString: String): Status {
		return Status.valueOf(statusString)
	}

	@TypeConverter
	fun fromStatus(status: Status): String {
		return status.toString()
	}
}
