/*
 * Dialog button handler that only finishes the wizard activity, whichever button was pressed; it
 * accepts a null dialog.
 */
package delivery.wizard

import android.content.DialogInterface
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class DismissAndFinishListener(val activity: CreateDeliveryWizardActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.finish()
    }
}
