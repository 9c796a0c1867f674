/*
 * Handles a failed logout by reporting the error and re-enabling the OK button that was disabled
 * at subscribe time. It then shows a quick error toast.
 */
package app.attrs

import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.LogoutActivity
import lanviria.extensions.showQuickToast

class LogoutErrorConsumer(
    private val activity: LogoutActivity,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.errorReporter.reportException("ErrorReporter", it)
        activity.binding.buttonOk.isEnabled = true
        activity.showQuickToast(R.string.error_login_unknown)
    }
}
