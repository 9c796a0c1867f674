/*
 * Dialog button listener that runs the callback and leaves dismissal to the dialog or the caller.
 */
package app.view.util

import android.content.DialogInterface

class InvokeOnClickListener(
    private val callback: () -> Unit
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback()
    }

}
