/*
 * Fills the Moip installment controls from a delivery estimation. It sets the pay-in-full text and
 * gives the spinner one entry for each equal split from 2 to 12 payments. It also wires listeners
 * so that picking a spinner entry moves the radio selection to installments.
 */
package payment.listeners

import android.widget.ArrayAdapter
import app.view.util.SpinnerBindings
import app.view.util.hideKeyboard
import com.mypopsy.android.R
import delivery.DeliveryEstimation
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipBindInstallmentsFunction constructor(private val receiver: MoipPaymentFragment) : Function1<DeliveryEstimation, Unit> {
    open override fun invoke(estimation: DeliveryEstimation) {
        val items = ArrayList<String>()
        // The range 2..12 gives 11 entries, so spinner position 0 means two installments.
        for (j in 2..12) {
            // For example, a total of 120 shows 60 per payment for j=2 and 10 per payment for
            // j=12.
            val total = estimation.estimatedTotalCharge / j
            val item = receiver.getString(R.string.dropdown_payments_segment_item, j, total)
            items.add(item)
        }
        receiver.binding.txtInstallmentsPayFull.setText(receiver.getString(R.string.txt_a_vista, estimation.estimatedTotalCharge))
        receiver.binding.radioInstallmentsFullPrice.setOnCheckedChangeListener(MoipDifferentPaymentsCheckedListener(receiver))
        val installments = receiver.binding.spinnerInstallmentsDifferentPayments
        val adapter = ArrayAdapter(receiver.requireContext(), R.layout.view_payment_segment, items)
        adapter.setDropDownViewResource(R.layout.view_payment_segment_dropdown)
        installments.setAdapter(adapter)
        installments.setSelection(0)
        // Any spinner pick unchecks full price, checks the installments radio and closes the
        // keyboard.
        SpinnerBindings.setOnSpinnerItemSelected(installments, {
            layoutPosition ->
            receiver.binding.radioInstallmentsFullPrice.setChecked(false)
            receiver.binding.radioInstallmentDifferentPayments.setChecked(true)
            receiver.binding.spinnerInstallmentsDifferentPayments.hideKeyboard()
        })
    }
}
