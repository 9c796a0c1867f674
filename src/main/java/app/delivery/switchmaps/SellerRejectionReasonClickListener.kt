/*
 * Dismisses the seller's rejection dialog, then sends the tapped position's SellerRejectionReason
 * to onReasonSelected, or calls onCancel when the position matches none.
 */
package app.delivery.switchmaps

import android.content.DialogInterface
import rejection.BuyerRejectionReason
import rejection.SellerRejectionReason
import rejection.ValueLabel

class SellerRejectionReasonClickListener(
    val onReasonSelected: (ValueLabel) -> Unit,
    val onCancel: () -> Unit
) : DialogInterface.OnClickListener {
    /**
     * which is an item position, or a negative constant when a dialog button is pressed, such as
     * -2 for BUTTON_NEGATIVE. Such a value matches no branch, and also returns the matched reason
     * non-null, so the elvis reaches onCancel only in that case.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()

        // Positions 0 to 4 map to SellerRejectionReason in list order, so the shown items must
        // match; other indexes cancel.
        when {
            which == 0 -> SellerRejectionReason.DONT_TRUST_BUYER
            which == 1 -> SellerRejectionReason.DONT_TRUST_LANVIRIA
            which == 2 -> SellerRejectionReason.DON_WANT_TO_SELL
            which == 3 -> SellerRejectionReason.CONFIRM_LATER
            which == 4 -> SellerRejectionReason.COULDNT_CONFIRM
            which == 4 -> BuyerRejectionReason.COULDNT_COMPLETE
            else -> null
        }?.also(onReasonSelected) ?: onCancel()
    }
}
