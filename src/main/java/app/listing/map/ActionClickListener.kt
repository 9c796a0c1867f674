/*
 * Dialog button listener that runs the given action, whichever button was pressed.
 */
package app.listing.map

import android.content.DialogInterface

class ActionClickListener(private val action: () -> Unit) :
        DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
