/*
 * Turns off the activity's loading state whenever the checked reason changes. It does not use the
 * group or the checked id.
 */
package delivery.cancel.ui

import android.widget.RadioGroup
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity

class CancelReasonCheckListener(val activity: CancelDeliveryActivity) :
    RadioGroup.OnCheckedChangeListener {

  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    activity.run {
      setLoading(false)
    }
  }
}
