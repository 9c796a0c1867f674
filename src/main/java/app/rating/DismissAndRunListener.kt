/*
 * Dialog button listener that dismisses the dialog, then runs the given lambda; the button index
 * is ignored.
 */
package app.rating

import android.content.DialogInterface

class DismissAndRunListener(private val action: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed before the action runs.
        dialog.dismiss()
        action()
    }

}
