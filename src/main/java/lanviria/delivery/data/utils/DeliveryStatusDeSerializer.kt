/*
 * Lets Jackson read a delivery status as the DeliveryStatusDto constant whose value equals the
 * token's text. Text with no match is logged as an error and becomes UNKNOWN, and so does a null
 * parser or null text.
 */
package lanviria.delivery.data.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import lanviria.delivery.data.remote.DeliveryStatusDto
import timber.log.Timber

class DeliveryStatusDeSerializer : StdDeserializer<DeliveryStatusDto>(DeliveryStatusDto::class.java) {
    override fun deserialize(parser: JsonParser?, context: DeserializationContext?): DeliveryStatusDto? {
        val statusText = parser?.text

        if (statusText != null) {
            val status =
                DeliveryStatusDto.values().firstOrNull { it.value == statusText }

            if (status != null) return status

            Timber.e("[$statusText] not expected, expecting [${DeliveryStatusDto.values().joinToString()}]")

            return DeliveryStatusDto.UNKNOWN
        }
        return DeliveryStatusDto.UNKNOWN
    }
}
