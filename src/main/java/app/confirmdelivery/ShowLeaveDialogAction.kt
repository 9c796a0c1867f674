/*
 * Shows a dialog asking whether to leave delivery confirmation, with a free-text feedback field.
 * Sending tracks the typed text, shows a thanks toast and finishes the activity. Cancel is handled
 * by DismissDialogClickListener.
 */
package app.confirmdelivery

import android.view.View
import app.delivery.switchmaps.ConfirmDialogClickListener
import app.delivery.switchmaps.DismissDialogClickListener
import app.ui.binding.FeedbackFieldBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.extensions.showQuickToast

class ShowLeaveDialogAction(private val activity: ConfirmDeliveryWizardActivity) : () -> Unit {

    override fun invoke() {
        // Inflated with no parent, because setView makes the dialog its container.
        val binding = FeedbackFieldBinding.inflate(activity.layoutInflater)
        // The field is read when the button is pressed, not when the dialog is built, so it holds
        // what the user typed. An empty field sends an empty string.
        val sendCallback: () -> Unit = {
            activity.viewModel.trackConfirmFeedback(binding.editFeedback.text.toString())
            activity.showQuickToast(activity.getString(R.string.label_feedback_thanks))
            activity.finish()
        }
        MaterialAlertDialogBuilder(activity)
                .setTitle(activity.getString(R.string.title_confirm_delivery_leave_question))
                .setView(binding.rootView as View)
                .setPositiveButton(
                        R.string.action_send_feedback,
                        ConfirmDialogClickListener(sendCallback)
                )
                .setNegativeButton(R.string.action_cancel, DismissDialogClickListener)
                .create()
                .show()
    }
}
