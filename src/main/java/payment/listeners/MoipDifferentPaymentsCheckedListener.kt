/*
 * Checking the full-price radio unchecks the different-payments radio. Unchecking it does nothing,
 * so this listener only enforces exclusivity in one direction.
 */
package payment.listeners

import android.widget.CompoundButton
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipDifferentPaymentsCheckedListener constructor(private val fragment: MoipPaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.binding.radioInstallmentDifferentPayments.setChecked(false)
        }
    }
}
