package mr

import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment
import lanviria.extensions.bindAddressPhone
import delivery.data.AddressPhoneResult

class BindAddressDetailsFunction(private val fragment: ConfirmDeliverySummaryFragment) : (AddressPhoneResult) -> Unit {
  override fun invoke(item: AddressPhoneResult) {
    // The shared extension on infoBinding handles all address and phone binding.
    fragment.infoBinding.bindAddressPhone(item)
  }
}
