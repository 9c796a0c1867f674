/*
 * On click, starts the app update through the observer's activity, then dismisses the snackbar
 * that offered it.
 */
package app.attrs

import android.view.View
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class UpdateClickListener(private val snackbar: Snackbar, private val observer: UpdateAvailableObserver) : View.OnClickListener {
    override fun onClick(v: View) {
        Timber.i("New update available, starting update.")
        observer.activity.appUpdater.get().startUpdate(observer.activity)
        snackbar.dismiss()
    }
}
