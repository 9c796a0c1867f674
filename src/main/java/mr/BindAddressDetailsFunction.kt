/*
 * Fills the fragment's info binding with an address and phone through the bindAddressPhone
 * extension, so the caller supplies the data.
 */
package mr

import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment
import lanviria.extensions.bindAddressPhone
import delivery.data.AddressPhone

class BindAddressDetailsFunction(private val fragment: ConfirmDeliverySummaryFragment) : (AddressPhone) -> Unit {
  override fun invoke(item: AddressPhone) {
    fragment.infoBinding.bindAddressPhone(item)
  }
}
