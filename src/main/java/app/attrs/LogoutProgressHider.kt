/*
 * Hides the progress indicator when logout terminates, whether it completed or failed.
 */
package app.attrs

import android.view.View
import io.reactivex.functions.Action
import lanviria.LogoutActivity

class LogoutProgressHider(
    private val activity: LogoutActivity,
) : Action {
    override fun run() {
        activity.binding.progress.visibility = View.GONE
    }
}
