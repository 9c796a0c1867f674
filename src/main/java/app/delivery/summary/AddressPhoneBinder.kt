package app.delivery.summary

import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import delivery.data.AddressPhone
import lanviria.extensions.bindAddressPhone

class AddressPhoneBinder(
    private val fragment: CreateDeliverySummaryFragment
) {

    /**
     * A null result leaves the address and phone views as they were.
     */
    operator fun invoke(result: AddressPhone?) {
        result?.let { fragment.deliveryInfoBinding.bindAddressPhone(it) }
    }
}
