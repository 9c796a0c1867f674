package app.delivery.summary

import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import lanviria.delivery.data.AddressPhoneResult
import lanviria.extensions.bindAddressPhone

class AddressPhoneBinder(
    private val fragment: CreateDeliverySummaryFragment
) {

    /**
     * A null result leaves the address and phone views as they were.
     */
    operator fun invoke(result: AddressPhoneResult?) {
        result?.let { fragment.deliveryInfoBinding.bindAddressPhone(it) }
    }
}
