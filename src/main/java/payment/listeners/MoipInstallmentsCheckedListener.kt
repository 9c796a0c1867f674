/*
 * Mirrors the installments radio onto the full-price radio with the opposite state, so exactly one
 * stays checked. It pairs with the full-price listener.
 */
package payment.listeners

import android.widget.CompoundButton
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipInstallmentsCheckedListener constructor(private val fragment: MoipPaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.binding.radioInstallmentsFullPrice.setChecked(!isChecked)
    }
}
