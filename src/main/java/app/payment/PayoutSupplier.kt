package app.payment

import lanviria.delivery.confirm.banking.data.remote.Payout
import java.util.concurrent.Callable

/**
 * A Callable that returns the payout it was built with; SavePayoutFunction uses it as its success
 * value.
 */
internal class PayoutSupplier(private val payout: Payout) : Callable<Payout> {

    override fun call(): Payout = payout
}
