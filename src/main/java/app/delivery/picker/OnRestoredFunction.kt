package app.delivery.picker

import delivery.data.AddressPhone
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment

/**
 * Sets the [AddressPhone] in the front-end, and also notifies the parent [Activity]
 * that an address has been restored/set for usage within the host application.
 */
class OnRestoredFunction(
    private val receiver: GenericDeliveryPositionPickerFragment
) : Function1<AddressPhone, Unit> {
    /**
     * The activity is notified only if it implements AddressPickerListener; otherwise only the
     * views are filled.
     */
    override operator fun invoke(addressPhone: AddressPhone) {
        (receiver.activity as? AddressPickerListener)?.onAddressSaved(addressPhone)
        receiver.binding.run {
            editLocation.setText(addressPhone.addressDetails.position.address)
            editAddressDetails.setText(addressPhone.addressDetails.details)
            layoutPhone.editText.setText(addressPhone.phone)
            // Next is enabled right away because the address and phone fields are already filled.
            btnNext.isEnabled = true
        }
    }
}
