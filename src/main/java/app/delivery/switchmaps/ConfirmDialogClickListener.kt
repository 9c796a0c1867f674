/*
 * Dialog button listener that dismisses the dialog first, then runs the confirm callback.
 */
package app.delivery.switchmaps

import android.content.DialogInterface

internal class ConfirmDialogClickListener(val onConfirm : () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        onConfirm()
    }

}
