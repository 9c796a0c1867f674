/*
 * Closes the wizard and opens the report screen, which is started with the finishing wizard
 * activity as its context.
 */
package delivery.wizard

import android.content.DialogInterface
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.report.ReportActivity

internal class ReportClickListener(
    private val activity: CreateDeliveryWizardActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
        ReportActivity.start(
            context = activity
        )
    }
}
