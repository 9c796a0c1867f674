/*
 * A single shared, stateless dialog button listener that cancels the dialog.
 */
package app.listing

import android.content.DialogInterface

object CancelClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
