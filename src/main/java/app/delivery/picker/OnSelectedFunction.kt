package app.delivery.picker

import delivery.data.AddressPhone
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment

/**
 * Notifies the parent [Activity] that an [AddressPhone] was selected.
 * Unlike [OnRestoredFunction], this does not update the UI.
 */
class OnSelectedFunction(
    private val receiver: GenericDeliveryPositionPickerFragment
) : Function1<AddressPhone, Unit> {
    /**
     * Nothing happens when the activity is missing or does not implement AddressPickerListener.
     */
    override operator fun invoke(addressPhone: AddressPhone) {
        (receiver.activity as? AddressPickerListener)?.onAddressUpdated(addressPhone)
    }
}
