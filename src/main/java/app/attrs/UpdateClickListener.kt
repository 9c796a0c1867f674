package app.attrs

import android.view.View
import com.google.android.material.snackbar.Snackbar

class UpdateClickListener(private val snackbar: Snackbar, private val this_: UpdateAvailableObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        gx.a_2.c.f("New update available, starting update.")
        this_.activity.appUpdater.get().startUpdate(this_.activity)
        // Passes DISMISS_EVENT_MANUAL so callbacks see a manual dismissal after the update starts.
        snackbar.c(Snackbar.Callback.DISMISS_EVENT_MANUAL)
    }
}
