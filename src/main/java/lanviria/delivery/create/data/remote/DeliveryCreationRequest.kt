/*
 * Jackson request body for creating a delivery. Only listing, delivery location and provider are
 * required; every other field defaults to null.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.location.data.remote.PositionDto

data class DeliveryCreationRequest(
    @JsonProperty("listing")
    val listingId: String,
    @JsonProperty("delivery_location")
    val position: PositionDto,
    @JsonProperty("contact")
    val contact: String? = null,

    @JsonProperty("delivery_provider")
    val deliveryProvider: String,

    @JsonProperty("payment_method")
    val paymentMethod: String? = null,

    @JsonProperty("contact_details")
    val contactDetailsDto: ContactDetailsDto? = null,

    @JsonProperty("payment_details")
    val paymentDetails: PaymentDetailsDto? = null,

    @JsonProperty("discount_code")
    val discountCode: String? = null,
    ) : PostDeliveryRequest()
