/*
 * Asks for confirmation before paying cash on delivery. The cancel button goes to
 * NoOpDialogClickListener, and the place-order button hands the same fragment to
 * ConfirmPaymentClickListener.
 */
package payment.listeners

import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import lanviria.delivery.payment.view.StripePaymentFragment

open class StripeCashOnDeliveryClickListener constructor(private val fragment: StripePaymentFragment) : View.OnClickListener {
    open override fun onClick(v: View) {
        // A new dialog is built on every click, so repeated taps can stack several dialogs.
        MaterialAlertDialogBuilder(fragment.requireContext(), R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton).setTitle(R.string.action_pay_cash_on_delivery).setMessage(R.string.txt_undone_action).setNegativeButton(R.string.action_cancel, NoOpDialogClickListener).setPositiveButton(R.string.action_place_order, ConfirmPaymentClickListener(fragment)).create().show()
    }
}
