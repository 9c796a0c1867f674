/*
 * Delivery price estimate bound from snake_case JSON keys. Amounts are held as Float, the currency
 * as a CurrencyCode, and the class implements java.io.Serializable.
 */
package lanviria.delivery.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.neovisionaries.i18n.CurrencyCode
import java.io.Serializable

data class DeliveryEstimationDto(
    @JsonProperty("listing_price") val listingPrice: Float,
    @JsonProperty("delivery_estimation") val deliveryEstimation: Float,
    @JsonProperty("admin_fee") val adminFee: Float,
    @JsonProperty("estimated_total_charge") val estimatedTotalCharge: Float,
    @JsonProperty("currency") val currency: CurrencyCode
) : Serializable {
}
