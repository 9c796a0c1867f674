/*
 * Maps a payout to a Single that first stores its id and then emits the same payout.
 */
package app.payment

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.completable.CompletableFromAction
import lanviria.delivery.confirm.banking.data.remote.Payout

internal class SavePayoutFunction(private val repository: PaymentRepository) : Function<Payout, Single<Payout>> {

    override fun apply(payout: Payout): Single<Payout> {
        // The save runs only on subscription. If SavePayoutAction throws, the Single errors;
        // otherwise it emits the payout from PayoutSupplier.
        return CompletableFromAction(SavePayoutAction(repository.paymentStore, payout)).toSingle(
                PayoutSupplier(
                        payout
                )
        )
    }
}
