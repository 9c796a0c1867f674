/*
 * Lets the host activity receive an address-and-phone pair once saved or updated.
 */
package app.delivery.picker

import delivery.data.AddressPhone

interface AddressPickerListener {
    fun onAddressSaved(addressPhone: AddressPhone)

    fun onAddressUpdated(addressPhone: AddressPhone?)
}
