/*
 * Submits feedback by sending the text typed in the binding's imageView to the view model's
 * feedback tracking. It then shows a short thanks toast and finishes the wizard.
 */
package delivery.wizard

import app.ui.binding.FeedbackFieldBinding
import com.mypopsy.android.R
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.extensions.showQuickToast

class FeedbackSubmitAction(val activity: CreateDeliveryWizardActivity, val binding: FeedbackFieldBinding) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackCreateFeedback(binding.imageView.text.toString())

        activity.getString(R.string.label_feedback_thanks).let { message ->
            activity.showQuickToast(message)
            activity.finish()
        }
    }
}
