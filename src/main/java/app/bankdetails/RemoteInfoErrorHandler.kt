/*
 * Error callback bound to a BankDetailsViewModel, using its errorReporter and saveDoneLiveData
 * fields: it reports first, then posts.
 */
package app.bankdetails

import lanviria.extensions.postUnit

/**
 * Reports the error and still signals saveDoneLiveData.
 */
open class RemoteInfoErrorHandler(val viewModel: BankDetailsViewModel)
    : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        viewModel.errorReporter.reportException("ErrorReporter",e)
        viewModel.saveDoneLiveData.postUnit()
    }

}
