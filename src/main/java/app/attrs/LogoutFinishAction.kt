/*
 * On a successful logout, closes the screen with an OK result for the caller.
 */
package app.attrs

import android.app.Activity
import io.reactivex.functions.Action
import lanviria.LogoutActivity

class LogoutFinishAction(
    private val activity: LogoutActivity,
) : Action {
    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
