/*
 * Reads the card_only_discount_codes remote config string and parses it on the config's dispatcher
 * as a JSON list of discount codes. Each fetch call builds a new one-shot deserializer. A blank
 * value returns null without parsing. Any exception thrown while parsing is logged with the key
 * and raw value, and that case also returns null.
 */
package app.config.remote

import com.fasterxml.jackson.core.type.TypeReference
import com.google.firebase.remoteconfig.ktx.get
import kotlinx.coroutines.withContext
import logging.Logger2
import lanviria.config.data.remote.DiscountCodeDto

class CardOnlyDiscountsFetch(
    private val config: RemoteConfiguration
) {

    suspend fun fetch(): List<DiscountCodeDto>? = withContext(config.dispatcher) {
        CardOnlyDiscountsDeserializer(
            config = config,
            key = "card_only_discount_codes"
        ).deserialize()
    }

    private class CardOnlyDiscountsDeserializer(
        private val config: RemoteConfiguration,
        private val key: String
    ) {

        fun deserialize(): List<DiscountCodeDto>? {
            val payload = config.remoteConfig[key].asString()
            if (payload.isBlank()) return null

            return try {
                config.objectMapper.readValue(payload, DiscountCodeListType())
            } catch (e: Exception) {
                null.also { Logger2.d(e, "Payload for RC field: $key is invalid, value $payload") }
            }
        }

        /**
         * Keeps the generic element type so Jackson builds DiscountCodeDto elements instead of
         * plain maps.
         */
        private class DiscountCodeListType : TypeReference<List<DiscountCodeDto>>()
    }
}
