/*
 * On any dialog button, finishes the wizard activity and then starts the report screen from it;
 * the button index is ignored.
 */
package delivery.wizard

import android.content.DialogInterface
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.report.ReportActivity

class CloseAndReportDialogListener(val activity: CreateDeliveryWizardActivity) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
        ReportActivity.start(activity)
    }
}
