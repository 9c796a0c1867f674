package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.location.data.remote.PositionDto

/**
 * The factory builds this by position, so reordering fields silently swaps same-typed values such
 * as listing and provider.
 */
data class DeliveryCreationRequest(
    @field:JsonProperty("listing")
    val listingId: String,
    @field:JsonProperty("delivery_location")
    val position: PositionDto,
    @field:JsonProperty("contact")
    val contact: String? = null,

    @field:JsonProperty("delivery_provider")
    val deliveryProvider: String,

    @field:JsonProperty("payment_method")
    val paymentMethod: String? = null,

    @field:JsonProperty("contact_details")
    val contactDetailsDto: ContactDetailsDto? = null,

    @field:JsonProperty("payment_details")
    val paymentDetails: PaymentDetailsDto? = null,

    @field:JsonProperty("discount_code")
    val discountCode: String? = null,
    ) : PostDeliveryRequest()
