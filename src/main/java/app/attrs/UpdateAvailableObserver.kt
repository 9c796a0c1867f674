/*
 * When an update is available, shows the shared snackbar with an update action. A false emission
 * leaves the snackbar untouched.
 */
package app.attrs

import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.HomeActivity
import app.view.util.dismissSnackbarDelayed

class UpdateAvailableObserver constructor(
    val activity: HomeActivity,
) : Consumer<Boolean> {
    override fun accept(newUpdateAvailable: Boolean) {
        if (newUpdateAvailable) {
            val snackbar = activity.snackbar
            snackbar.setText(R.string.msg_update)
            // Passing this gives the listener access to the activity for starting the update.
            snackbar.setAction(R.string.action_update, UpdateClickListener(snackbar, this))
            snackbar.dismissSnackbarDelayed()
        }
    }
}
