/*
 * Binds an address and phone result into the summary fragment's delivery info section. A null
 * result leaves the existing bindings unchanged.
 */
package app.delivery.summary

import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment
import delivery.data.AddressPhone
import lanviria.extensions.bindAddressPhone

class AddressPhoneBinder(
    private val fragment: CreateDeliverySummaryFragment
) : (AddressPhone?) -> Unit {

    override operator fun invoke(result: AddressPhone?) {
        result?.let { fragment.deliveryInfoBinding.bindAddressPhone(it) }
    }
}
