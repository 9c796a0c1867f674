/*
 * Dialog button listener that runs an optional callback and then dismisses the dialog, including
 * when the callback is null.
 */
package app.view.util

import android.content.DialogInterface

class DismissCallbackListener(
        private val callback: (() -> Unit)?
): DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        callback?.invoke()
        dialog.dismiss()
    }

}
