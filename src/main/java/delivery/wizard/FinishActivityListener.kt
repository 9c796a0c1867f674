/*
 * Closes the wizard activity on any dialog button press; the dialog and which arguments are
 * unused.
 */
package delivery.wizard

import android.content.DialogInterface
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class FinishActivityListener(val activity: CreateDeliveryWizardActivity) : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
