/*
 * Asks in a dialog whether to leave the delivery wizard, with a feedback field in the dialog. Each
 * invocation inflates a fresh field binding and hands it to FeedbackSubmitAction. The positive
 * button runs that action through ConfirmDialogClickListener, so the entered text is read from
 * that same view. The negative button uses the shared DismissDialogClickListener.
 */
package delivery.wizard

import app.ui.binding.FeedbackFieldBinding
import com.mypopsy.android.R
import app.delivery.switchmaps.ConfirmDialogClickListener
import app.delivery.switchmaps.DismissDialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

internal class LeaveConfirmDialog(private val activity: CreateDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        val binding = FeedbackFieldBinding.inflate(activity.layoutInflater)
        val inputLayout = binding.root
        val positiveAction = FeedbackSubmitAction(activity, binding)
        val dialogTitle = activity.getString(R.string.title_create_delivery_leave_question)
        val dialog = MaterialAlertDialogBuilder(activity, 0)
            .setTitle(dialogTitle)
            .setView(inputLayout)
            .setPositiveButton(R.string.action_send_feedback, ConfirmDialogClickListener(positiveAction))
            .setNegativeButton(R.string.action_cancel, DismissDialogClickListener)
            .create()
        dialog.show()
    }
}
