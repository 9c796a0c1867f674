/*
 * Handles the report screen's submit click. It reads email, title and message from the binding,
 * turns on loading, and gathers the activity's ids and the session user's key. It then runs a
 * SubmitTask on the io scheduler. Its outcome reaches submitResult on the main thread, as true
 * through ReportCompleteAction or false through ReportErrorAction.
 */
package app.report.listeners

import android.view.View
import app.email.BindingChecks
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import lanviria.report.ReportActivity
import uploader.SubmitTask

class ReportSubmitListener(val activity: ReportActivity) : View.OnClickListener {

	override fun onClick(v: View) {

		// The fields are read on the main thread before any background work starts.
		val email = BindingChecks.checkedText(ReportActivity.bindingOf(activity).editEmail, "binding.editEmail")
		val subject = BindingChecks.checkedText(ReportActivity.bindingOf(activity).editTitle, "binding.editTitle")
		val message = BindingChecks.checkedText(ReportActivity.bindingOf(activity).editMessage, "binding.editMessage")

		activity.setLoading(true)

		val viewModel = activity.viewModel()

		val listingId = activity.listingId.value
		// A null conversationId falls back to deliveryId, so with only deliveryId "d1" set, both
		// ids sent are "d1".
		val conversationId = activity.conversationId.value ?: activity.deliveryId.value
		val deliveryId = activity.deliveryId.value
		val userId = activity.userId.value

		// requesterId is null when the session has no user.
		val requesterId = viewModel.reportUsecase.sessionManager.get()
			.getSession().user?.key?.name()

		// Run the submission in the background and deliver the result on the main thread
		val completable = Completable.fromCallable(
			SubmitTask(
				viewModel.reportUsecase,
				requesterId,
				email,
				subject,
				message,
				listingId,
				conversationId,
				deliveryId,
				userId
			)
		).subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				ReportCompleteAction(viewModel),
				ReportErrorAction<Any>(viewModel)
			)

		// Adding the subscription to the view model's composite means disposing that composite
		// cancels a submission still in flight.
		viewModel.compositeDisposable.add(completable)
	}

}
