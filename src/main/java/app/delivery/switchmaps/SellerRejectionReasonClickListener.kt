package app.delivery.switchmaps

import android.content.DialogInterface
import rejection.BuyerRejectionReason
import rejection.SellerRejectionReason
import rejection.ValueLabel

class SellerRejectionReasonClickListener(
    val onReasonSelected: (ValueLabel) -> Unit,
    val onCancel: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        di?.dismiss()

        // Positions 0 to 4 map to SellerRejectionReason in list order, so the shown items must
        // match; other indexes cancel.
        when {
            i == 0 -> SellerRejectionReason.DONT_TRUST_BUYER
            i == 1 -> SellerRejectionReason.DONT_TRUST_LANVIRIA
            i == 2 -> SellerRejectionReason.DON_WANT_TO_SELL
            i == 3 -> SellerRejectionReason.CONFIRM_LATER
            i == 4 -> SellerRejectionReason.COULDNT_CONFIRM
            i == 4 -> BuyerRejectionReason.COULDNT_COMPLETE
            else -> null
        }?.also(onReasonSelected) ?: onCancel()
    }
}
