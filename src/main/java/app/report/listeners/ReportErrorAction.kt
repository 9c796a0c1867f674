package app.report.listeners

import io.reactivex.functions.Consumer
import logging.ErrorLogger

class ReportErrorAction<T>(val viewModel: ReportViewModel) : Consumer<Throwable> {

	override fun accept(e: Throwable) {
		// Posts false so observers see the failure, then logs the throwable.
		viewModel.submitResult.postValue(false)
		ErrorLogger.logError(e)
	}
}
