/*
 * Turns on loading and maps the checked reason button to a cause string, which depends on whether
 * the user is the buyer. It then asks the view model to cancel with that cause.
 */
package delivery.cancel.ui

import android.view.View
import com.mypopsy.android.R
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity

class CancelSubmitClickListener(val activity: CancelDeliveryActivity) : View.OnClickListener {

  override fun onClick(v: View) {
    activity.run {
      setLoading(true)
      // For example, the second button gives think_twice for a buyer and issues_with_buyer
      // otherwise. With no button checked (id -1), the cause is error_occurred.
      val cause = when (binding.radioGroupReason.checkedRadioButtonId) {
        R.id.radio_reason_1 -> if (isBuyer) "dont_trust_seller" else "already_sold"
        R.id.radio_reason_2 -> if (isBuyer) "think_twice" else "issues_with_buyer"
        R.id.radio_reason_3 -> if (isBuyer) "found_elsewhere" else "dont_want_to_sell"
        else -> "error_occurred"
      }
      viewModel.cancelDelivery(deliveryId, cause)
    }
  }
}
