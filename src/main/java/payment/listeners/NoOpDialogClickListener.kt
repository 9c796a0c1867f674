/*
 * Dialog click listener whose onClick does nothing, whatever button is pressed.
 */
package payment.listeners

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }
}
