/*
 * An error callback that forwards a throwable to its repository's crash reporter.
 */
package app.payment

import lanviria.retrofit.isNetworkException

internal class HandleErrorReference(private val receiver: ErrorReportingRepository) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.run {
            // Network exceptions are dropped here, so only other failures reach the crash
            // reporter.
            if (!error.isNetworkException()) {
                errorReporter.reportException(
                        "ErrorReporter",
                        error
                )
            }
        }
    }
}
