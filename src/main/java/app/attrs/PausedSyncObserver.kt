/*
 * When sync pauses, shows the shared snackbar with a try-again action that runs the emitted retry
 * function. A null emission does nothing.
 */
package app.attrs

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.HomeActivity
import app.view.util.dismissSnackbarDelayed

class PausedSyncObserver(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // This is an unchecked cast, so a non-null value that isn't a function throws
        // ClassCastException.
        val retry = it as (() -> Unit)?
        if (retry != null) {
            val snackbar = activity.snackbar
            snackbar.setText(R.string.listing_synchronization_paused)
            snackbar.setAction(R.string.action_try_again) { retry() }
            snackbar.dismissSnackbarDelayed()
        }
    }
}
