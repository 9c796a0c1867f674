package payment.listeners

import android.widget.CompoundButton
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipInstallmentsCheckedListener constructor(private val fragment: MoipPaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val radioInstallmentsFullPrice = fragment.binding.radioInstallmentsFullPrice
        // Counterpart of the full-price listener, keeping exactly one of the two radios checked.
        radioInstallmentsFullPrice.setChecked(!isChecked)
    }
}
