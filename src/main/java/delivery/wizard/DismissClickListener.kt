/*
 * Closes the delivery wizard whichever dialog button triggered it, ignoring dialog and which.
 */
package delivery.wizard

import android.content.DialogInterface
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

internal class DismissClickListener(
    private val activity: CreateDeliveryWizardActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.finish()
    }
}
