/*
 * Dialog button listener that runs the given action, whichever button or dialog triggered it.
 */
package app.listing.map

import android.content.DialogInterface

class ConfirmClickListener(ref: Any?, private val action: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
