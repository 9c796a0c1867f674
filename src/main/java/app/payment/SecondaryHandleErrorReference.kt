package app.payment

import lanviria.retrofit.isNetworkException

/**
 * An error callback that forwards a throwable to its repository's crash reporter.
 */
internal class SecondaryHandleErrorReference(private val receiver: SecondaryErrorReportingRepository) :
        (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        receiver.run {
            // Network exceptions are dropped, so only other failures are reported under the
            // "ErrorReporter" tag.
            if (!error.isNetworkException())
                errorReporter
                        .reportException(
                                "ErrorReporter",
                                error
                        )
        }
    }
}
