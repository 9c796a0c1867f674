package delivery.data

/**
 * The chosen delivery address with its details, and the phone string that is always required.
 */
data class AddressPhone(
        val addressDetails: DeliveryAddressLegacy,
        val phone: String
)
