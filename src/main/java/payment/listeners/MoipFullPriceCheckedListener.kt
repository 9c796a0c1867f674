/*
 * Mirrors the full-price radio onto the different-payments radio with the opposite state.
 * CompoundButton fires only on a real change, so this does not loop.
 */
package payment.listeners

import android.widget.CompoundButton
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipFullPriceCheckedListener constructor(private val fragment: MoipPaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.radioInstallmentDifferentPayments.setChecked(!isChecked)
    }
}
