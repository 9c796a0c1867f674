package app.listing.map

import android.content.DialogInterface
import kotlin.jvm.internal.Ref

class ConfirmClickListener(ref: Ref.ObjectRef<*>, private val action: () -> Unit) : DialogInterface.OnClickListener {
    /**
     * Runs the action whichever dialog button triggered the click.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        action()
    }
}
