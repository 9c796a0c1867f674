/*
 * At subscription, shows the progress indicator and disables the OK button, so it can't be pressed
 * again while logout runs.
 */
package app.attrs

import android.view.View
import io.reactivex.functions.Consumer
import io.reactivex.disposables.Disposable
import lanviria.LogoutActivity

class LogoutProgressConsumer(
    private val activity: LogoutActivity,
) : Consumer<Disposable> {
    override fun accept(it: Disposable) {
        activity.binding.progress.visibility = View.VISIBLE
        activity.binding.buttonOk.isEnabled = false
    }
}
