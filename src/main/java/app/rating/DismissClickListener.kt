/*
 * Dialog button listener that dismisses the dialog and then runs the lambda, ignoring which button
 * was pressed.
 */
package app.rating

import android.content.DialogInterface

class DismissClickListener(private val action: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        action()
    }

}
