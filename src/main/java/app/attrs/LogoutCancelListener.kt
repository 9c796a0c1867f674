package app.attrs

import android.app.Activity
import android.view.View
import lanviria.LogoutActivity

class LogoutCancelListener(
    private val this_: LogoutActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        this_
            .apply {
                // RESULT_CANCELED tells the caller that logout was not performed.
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
    }
}
