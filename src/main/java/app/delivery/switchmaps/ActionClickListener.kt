/*
 * Dialog button listener that runs its callback whatever button was clicked.
 */
package app.delivery.switchmaps

import android.content.DialogInterface

class ActionClickListener(val callback: () -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback()
    }
}
