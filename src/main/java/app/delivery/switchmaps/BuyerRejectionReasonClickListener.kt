/*
 * Maps a dialog list choice to a buyer rejection reason, dismissing the dialog before any callback
 * runs.
 */
package app.delivery.switchmaps

import android.content.DialogInterface
import rejection.BuyerRejectionReason
import rejection.ValueLabel

class BuyerRejectionReasonClickListener(
    val onReasonSelected: (ValueLabel) -> Unit,
    val onCancel: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

        dialog?.dismiss()

        // Indexes 0 to 4 each pick a reason, which is passed to onReasonSelected; any other which,
        // such as a button index, yields null and calls onCancel instead.
        when {
            which == 0 -> BuyerRejectionReason.DONT_TRUST_SELLER
            which == 1 -> BuyerRejectionReason.DONT_TRUST_LANVIRIA
            which == 2 -> BuyerRejectionReason.NOT_INTERESTED
            which == 3 -> BuyerRejectionReason.TOO_EXPENSIVE
            which == 4 -> BuyerRejectionReason.COULDNT_COMPLETE
            else -> null
        }?.also(onReasonSelected) ?: onCancel()

    }

}
