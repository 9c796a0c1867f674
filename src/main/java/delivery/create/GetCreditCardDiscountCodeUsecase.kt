/*
 * Looks up the remote-configured card-only discount for the position's country and returns it only
 * when the payment method is a credit card. If there is no match or another payment method is
 * used, the result is null.
 */
package delivery.create

import app.config.remote.RemoteConfiguration
import app.payment.input.PaymentMethod
import lanviria.config.data.remote.DiscountCodeDto
import lanviria.location.data.Position

class GetCreditCardDiscountCodeUsecase(
        private val remoteConfiguration: RemoteConfiguration
) {

    suspend operator fun invoke(
            paymentMethod: PaymentMethod?,
            position: Position?
    ): DiscountCodeDto? {
        val isCreditCard = paymentMethod == PaymentMethod.CreditCard
        // A null position throws a NullPointerException here.
        val countryCode = position!!.countryCode2
        return remoteConfiguration
                .cardOnlyDiscounts()
                ?.firstOrNull { it.country == countryCode }
                ?.takeIf {
                    isCreditCard
                }
    }

}
