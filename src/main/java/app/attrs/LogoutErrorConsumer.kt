package app.attrs

import com.mypopsy.android.R
import io.reactivex.functions.Consumer
import lanviria.LogoutActivity
import lanviria.extensions.showQuickToast

class LogoutErrorConsumer(
    private val this_: LogoutActivity,
) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        this_.errorReporter.reportException("ErrorReporter", it)
        // Re-enables OK so the user can retry once the failure is reported.
        this_.binding.buttonOk.isEnabled = true
        this_.showQuickToast(R.string.error_login_unknown)
    }
}
