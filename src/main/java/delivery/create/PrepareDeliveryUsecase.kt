/*
 * Gathers what a new delivery needs, one step after another inside a coroutine. It fetches the
 * credit-card discount, then the delivery providers for the listing, then a price estimate built
 * from both. The estimate and the provider info are returned together.
 */
package delivery.create

import app.payment.input.PaymentMethod
import app.payment2.EstimateDeliveryUsecase
import delivery.DeliveryEstimation
import kotlinx.coroutines.rx2.await
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.data.remote.DeliveryProviderInfo
import lanviria.delivery.usecase.DeliveryInfoUsecase
import lanviria.location.data.Position

class PrepareDeliveryUsecase(
        val estimator: EstimateDeliveryUsecase,
        private val deliveryInfoUsecase: DeliveryInfoUsecase,
        val discountCodeUsecase: GetCreditCardDiscountCodeUsecase
) {

    suspend fun run(listing: SimpleListing, position: Position?, paymentMethod: PaymentMethod): DeliveryPreparation {
        val discountCode =
                discountCodeUsecase(paymentMethod, position)
        // A null position never gets this far, because the discount lookup above already throws.
        // await suspends until the provider Single emits, and it rethrows the Single's error.
        val info = deliveryInfoUsecase.fetchDeliveryProviders(listing.key, position!!).await()

        return DeliveryPreparation(
                estimation = estimator(listing, info.provider, position, discountCode),
                providerInfo = info
        )
    }

    data class DeliveryPreparation(val estimation: DeliveryEstimation, val providerInfo: DeliveryProviderInfo)
}
