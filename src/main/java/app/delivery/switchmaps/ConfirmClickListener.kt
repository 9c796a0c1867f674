/*
 * Dialog button listener that invokes its callback for whichever button was pressed.
 */
package app.delivery.switchmaps

import android.content.DialogInterface

class ConfirmClickListener(val callback: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback()
    }
}
