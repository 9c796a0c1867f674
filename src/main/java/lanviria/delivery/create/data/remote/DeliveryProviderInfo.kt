/*
 * Jackson-mapped result of a delivery check: a validity flag, an optional invalidation reason, and
 * the provider name, Java-serializable.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class DeliveryProviderInfo(
    @JsonProperty("valid_for_delivery")
    val validForDelivery: Boolean,

    @JsonProperty("invalidation_reason")
    val invalidationReason: String? = null,

    @JsonProperty("delivery_provider")
    val provider: String
) : Serializable
