package app.payment

import androidx.core.content.edit
import io.reactivex.functions.Action
import lanviria.delivery.confirm.banking.data.remote.Payout

/**
 * An Action that stores a payout's id under "payout_id", the key ReadPayoutCallable and
 * ClearPayoutAction use.
 */
internal class SavePayoutAction(private val store: PaymentPrefsStore , private  val payout: Payout) : Action {

    override fun run() {
        // Applied asynchronously, so a read right after sees the new id in memory before it
        // reaches disk.
        store.paymentPrefs.get().edit(commit = false) {
            putString(
                    "payout_id",
                    payout.id
            )
        }
    }

}
