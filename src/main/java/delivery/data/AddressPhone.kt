package delivery.data

/**
 * Address details may be absent, but a phone string is always required.
 */
data class AddressPhoneResult(
        val addressDetails: DeliveryAddressLegacy?,
        val phone: String
)
