/*
 * Rx error consumer that posts false to submitResult, then logs the throwable.
 */
package app.report.listeners

import io.reactivex.functions.Consumer
import logging.Logger2

class ReportErrorAction<T>(val viewModel: ReportViewModel) : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		viewModel.submitResult.postValue(false)
		Logger2.logError(e)
	}
}
