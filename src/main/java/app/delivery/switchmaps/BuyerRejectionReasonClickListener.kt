package app.delivery.switchmaps

import android.content.DialogInterface
import rejection.BuyerRejectionReason
import rejection.ValueLabel

class BuyerRejectionReasonClickListener(
    val onReasonSelected: (ValueLabel) -> Unit,
    val onCancel: () -> Unit
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {

        // Dismissed before either callback runs.
        di?.dismiss()

        // Positions 0 to 4 map to BuyerRejectionReason in list order; any other index, such as a
        // button's, calls onCancel.
        when {
            i == 0 -> BuyerRejectionReason.DONT_TRUST_SELLER
            i == 1 -> BuyerRejectionReason.DONT_TRUST_LANVIRIA
            i == 2 -> BuyerRejectionReason.NOT_INTERESTED
            i == 3 -> BuyerRejectionReason.TOO_EXPENSIVE
            i == 4 -> BuyerRejectionReason.COULDNT_COMPLETE
            else -> null
        }?.also(onReasonSelected) ?: onCancel()

    }

}
