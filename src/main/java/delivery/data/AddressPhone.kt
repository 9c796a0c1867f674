package delivery.data

/**
 * The chosen address with its details, and the phone to reach the buyer.
 */
data class AddressPhoneResult(
        val addressDetails: DeliveryAddressLegacy,
        val phone: String
)
typealias AddressPhone = AddressPhoneResult
