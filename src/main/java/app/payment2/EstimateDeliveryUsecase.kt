/*
 * Asks the server for a delivery price estimate for a listing at a position, reports the outcome
 * to analytics and returns the figures together with the discount from the supplied code. A
 * success sends one tracker event plus a named event to each provider. A failure that is not a
 * network error sends the tracker event with the method "?" and a server-error event to each
 * provider. Every failure is rethrown to the caller.
 */
package app.payment2

import analytics.AnalyticsTracker
import delivery.DeliveryEstimation
import lanviria.config.data.remote.DiscountCodeDto
import lanviria.database.room.models.SimpleListing
import lanviria.extensions.isNetworkException
import lanviria.location.data.Position
import lanviria.network.LanviriaApi

class EstimateDeliveryUsecase(
    private val remoteService: LanviriaApi,
    private val analytics: AnalyticsTracker
) {
    suspend operator fun invoke(
        listing: SimpleListing,
        method: String,
        position: Position,
        discountCode: DiscountCodeDto?
    ): DeliveryEstimation {
        try {
            val estimation = remoteService.getDeliveryEstimation(
                listing.key,
                position.latitude,
                position.longitude,
                position.address ?: error("Position without address provided"),
                method,
                discountCode?.discountCode
            )

            // The discount is taken from the local code and not from the server response, and it
            // is null when there is no code or no value.
            val discountAmount = discountCode?.value?.amount

            analytics.trackDeliveryEstimated(method)
            // map is used only for its side effect, and the event tags the chosen method under the
            // providers key.
            analytics.providers.map {
                it.logEvent("delivery_estimated_success", mapOf("providers" to method))
            }

            return DeliveryEstimation(
                listingPrice = estimation.listingPrice,
                deliveryEstimation = estimation.deliveryEstimation,
                adminFee = estimation.adminFee,
                estimatedTotalCharge = estimation.estimatedTotalCharge,
                discount = discountAmount,
                currency = estimation.currency
            )
        } catch (e: Throwable) {
            // Network failures skip analytics and are only rethrown.
            if (!e.isNetworkException) {
                val errorName = e.message
                analytics.trackDeliveryEstimated("?")
                analytics.providers.map {
                    it.logEvent(
                        "delivery_estimation_server_error",
                        errorName?.let { mapOf("error_name" to it) }
                    )
                }
            }

            throw e
        }
    }
}
