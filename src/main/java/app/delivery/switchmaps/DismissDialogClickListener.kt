/*
 * Shared dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package app.delivery.switchmaps

import android.content.DialogInterface

internal object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

}
