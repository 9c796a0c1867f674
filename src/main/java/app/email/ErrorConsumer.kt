/*
 * Shows a readable message for a failed validation on the dialog's input field, then forwards the
 * throwable to the crash reporter.
 */
package app.email

import lanviria.util.ErrorMessageFactory
import com.mypopsy.android.R
import io.reactivex.functions.Consumer

internal class ErrorConsumer(private val fragment: EmailInputDialog): Consumer<Throwable> {

    override fun accept(e: Throwable?) {
        fragment.binding.inputEmail.error = ErrorMessageFactory.get(e!!, fragment.getString(R.string.error_login_unknown))
        fragment.errorReporter.reportException("ErrorReporter", e)
    }

}
