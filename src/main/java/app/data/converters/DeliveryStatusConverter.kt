/*
 * Room converter reading a LegacyDeliveryStatus from its constant name, where null stays null.
 */
package app.data.converters

import androidx.room.TypeConverter
import lanviria.delivery.data.remote.LegacyDeliveryStatus

class DeliveryStatusConverter {
	@TypeConverter
	fun toDeliveryStatus(s: String?) = s?.let { LegacyDeliveryStatus.valueOf(it) }
}
