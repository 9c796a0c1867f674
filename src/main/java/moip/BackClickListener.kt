package moip

import android.view.View
import lanviria.delivery.payment.view.MoipPaymentFragment

/**
 * Goes back from the payment step as the system back does in the wizard.
 */
class BackClickListener(private val fragment: MoipPaymentFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
