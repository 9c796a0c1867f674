/*
 * Rx completion action that posts true to the view model's submitResult.
 */
package app.report.listeners

import io.reactivex.functions.Action

class ReportCompleteAction(val viewModel: ReportViewModel) : Action {

	override fun run() {
		viewModel.submitResult.postValue(true)
	}
}
