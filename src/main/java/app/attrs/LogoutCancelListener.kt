/*
 * On click, closes the logout screen with a canceled result, so the caller can tell that logout
 * did not happen.
 */
package app.attrs

import android.app.Activity
import android.view.View
import lanviria.LogoutActivity

class LogoutCancelListener(
    private val activity: LogoutActivity,
) : View.OnClickListener {
    override fun onClick(v: View) {
        activity
            .apply {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
    }
}
