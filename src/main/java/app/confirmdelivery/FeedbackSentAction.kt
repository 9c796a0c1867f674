/*
 * Handles a picked feedback option: records its value on the activity's view model, shows a thanks
 * toast, then finishes the wizard.
 */
package app.confirmdelivery

import com.mypopsy.android.R
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.extensions.showQuickToast
import rejection.ValueLabel

class FeedbackSentAction(private val activity: ConfirmDeliveryWizardActivity) : (ValueLabel) -> Unit {
    override fun invoke(feedback: ValueLabel) {
        activity.viewModel.trackConfirmFeedback(feedback.value)
        activity.showQuickToast(R.string.label_feedback_thanks)
        activity.finish()
    }
}
