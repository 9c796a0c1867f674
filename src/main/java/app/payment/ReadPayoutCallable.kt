package app.payment

import lanviria.delivery.confirm.banking.data.remote.Payout
import java.util.concurrent.Callable

internal class ReadPayoutCallable (private val store: PaymentPrefsStore) : Callable<Payout?> {

    /**
     * Wraps the stored payout id in a new Payout, or returns null when no id is stored.
     */
    override fun call(): Payout? = store.paymentPrefs.get()
            .getString(
                    "payout_id",
                    null
            )?.let(::Payout)
}
