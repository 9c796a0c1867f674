/*
 * Reads the cash_on_delivery_fee remote config string and parses it on the config's dispatcher as
 * a JSON price, with a new deserializer for each fetch call. A blank value returns null without
 * parsing. Any exception thrown while parsing is logged with the key and raw value, and that case
 * also returns null.
 */
package app.config.remote

import com.fasterxml.jackson.core.type.TypeReference
import com.google.firebase.remoteconfig.ktx.get
import kotlinx.coroutines.withContext
import logging.Logger2
import lanviria.backend.model.PriceDto

class CodFeeFetch(
    private val config: RemoteConfiguration
) {

    suspend fun fetch(): PriceDto? = withContext(config.dispatcher) {
        CodFeeDeserializer(
            config = config,
            key = "cash_on_delivery_fee"
        ).deserialize()
    }

    private class CodFeeDeserializer(
        private val config: RemoteConfiguration,
        private val key: String
    ) {

        fun deserialize(): PriceDto? {
            val payload = config.remoteConfig[key].asString()
            if (payload.isBlank()) return null

            return try {
                config.objectMapper.readValue(payload, PriceType())
            } catch (e: Exception) {
                null.also { Logger2.d(e, "Payload for RC field: $key is invalid, value $payload") }
            }
        }

        private class PriceType : TypeReference<PriceDto>()
    }
}
