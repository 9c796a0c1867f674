/*
 * Handles submitted feedback: records its value through the view model, thanks the user with a
 * short toast, then closes the wizard.
 */
package delivery.wizard

import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import rejection.ValueLabel

internal class FeedbackSentHandler(private val activity: CreateDeliveryWizardActivity) : (ValueLabel) -> Unit {
    override fun invoke(feedback: ValueLabel) {
        activity.run {
            viewModel.trackCreateFeedback(feedback.value)
            showQuickToast(R.string.label_feedback_thanks)
            finish()
        }
    }
}
