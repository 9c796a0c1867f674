/*
 * Shared stateless dialog button handler that ignores every click.
 */
package delivery.wizard

import android.content.DialogInterface

object NoOpDialogListener : DialogInterface.OnClickListener {
    public override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
