/*
 * Looks up the delivery providers for a listing, picks the highest-priority valid one and reports
 * the outcome to analytics. The remote list first passes two checks. A provider flagged as the
 * listing already having an order fails with DeliveryWithOrderException. A list where no provider
 * is valid and a MANUAL one is rejected for category fails with InvalidCategoryException.
 * Providers that pass are filtered to valid ones, sorted by sortByProviderPriority, and the first
 * is emitted. An empty result becomes NoDeliveryProvidersException; other errors are logged as
 * delivery_info_error to each analytics provider and then passed on.
 */
package lanviria.delivery.usecase

import analytics.AnalyticsTracker
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.NoSuchElementException
import app.location.PositionRepository
import network.RemoteService
import lanviria.delivery.create.data.remote.DeliveryProvider
import lanviria.delivery.create.data.remote.DeliveryProviderInfo
import lanviria.delivery.create.usecase.DeliveryWithOrderException
import lanviria.delivery.create.usecase.InvalidCategoryException
import lanviria.delivery.create.usecase.NoDeliveryProvidersException
import lanviria.location.data.Position
import lanviria.util.RareButExpectedException

class DeliveryInfoUsecase(
    private val positionRepository: PositionRepository,
    private val remoteService: RemoteService,
    private val analytics: AnalyticsTracker
) {

    fun fetchDeliveryProviders(listingId: String, position: Position): Single<DeliveryProviderInfo> {
        // Any failure of the remote call itself is wrapped as ListingNotFoundException, so the
        // final error handler logs and rethrows that type rather than the raw network error.
        return remoteService.getDeliveryProviders(
            listingId,
            "city_placeholder",
            position.countryCode2
        )
            .onErrorResumeNext(Function<Throwable, Single<List<DeliveryProviderInfo>>> { t: Throwable ->
                Single.error(ListingNotFoundException(t))
            })
            .flatMap { deliveryProviders: List<DeliveryProviderInfo> ->
                if (deliveryProviders.any { it.invalidationReason == "BUYER_LISTING_ALREADY_WITH_ORDER" }) {
                    return@flatMap Single.error<List<DeliveryProviderInfo>>(
                        DeliveryWithOrderException(message = "Providers: $deliveryProviders")
                    )
                } else {
                    return@flatMap Single.just(deliveryProviders)
                }
            }
            .flatMap { deliveryProviders: List<DeliveryProviderInfo> ->
                val isAnyProviderNotValid = deliveryProviders.none { it.validForDelivery }
                val isAnyManualProviderWithInvalidCategory = deliveryProviders.any {
                    it.provider == DeliveryProvider.MANUAL.toString() &&
                        it.invalidationReason == "LISTING_INVALID_CATEGORY"
                }

                // isAnyProviderNotValid is true only when no provider is valid, which includes an
                // empty list, and both flags must hold; for example, one valid provider plus a
                // MANUAL one marked LISTING_INVALID_CATEGORY passes through unchanged.
                if (isAnyProviderNotValid && isAnyManualProviderWithInvalidCategory) {
                    return@flatMap Single.error<List<DeliveryProviderInfo>>(InvalidCategoryException())
                } else {
                    return@flatMap Single.just(deliveryProviders)
                }
            }
            .toObservable()
            .flatMapIterable { it }
            .filter(DeliveryProviderInfo::validForDelivery)
            .sorted(::sortByProviderPriority)
            .toList()
            .doOnSuccess { deliveryProviders: List<DeliveryProviderInfo> ->
                val providers = deliveryProviders.map(DeliveryProviderInfo::provider)
                // Reports every valid provider name in sorted order before only the first is kept;
                // an empty list still reports success with no names, and then first() throws
                // NoSuchElementException.
                analytics.trackDeliveryInfoSuccess(position, *providers.toTypedArray())
            }
            .map { it.first() }
            .onErrorResumeNext(Function<Throwable, Single<DeliveryProviderInfo>> { t: Throwable ->
                when (t) {
                    is NoSuchElementException, is NoDeliveryProvidersException -> {
                        // An empty list reaches here through the NoSuchElementException from
                        // first() and is turned into NoDeliveryProvidersException, with "none"
                        // reported as the provider.
                        analytics.trackDeliveryInfoSuccess(position, "none")
                        Single.error(NoDeliveryProvidersException())
                    }

                    else -> {
                        val params = mapOf(
                            "error_name" to t.toString(),
                            "country" to position.countryCode,
                            "city" to position.city,
                            "address" to position.address
                        )
                        for (provider in analytics.providers) {
                            provider.logEvent("delivery_info_error", params)
                        }

                        Single.error(t)
                    }
                }
            })
    }

    // Higher priority first; unknown provider names are not ranked
    private fun sortByProviderPriority(p1: DeliveryProviderInfo, p2: DeliveryProviderInfo): Int {
        // The name must match a DeliveryProvider constant exactly, case included; otherwise
        // valueOf throws and the provider gets null, meaning unranked.
        val p1provider = try {
            DeliveryProvider.valueOf(p1.provider)
        } catch (e: IllegalArgumentException) {
            null
        }
        val p2provider = try {
            DeliveryProvider.valueOf(p2.provider)
        } catch (e: IllegalArgumentException) {
            null
        }
        // Higher priority sorts first; an unresolved name sorts after every resolved one. Equal
        // priorities, and two unresolved names, give 0.
        return compareValues(p2provider?.priority, p1provider?.priority)
    }

    /**
     * Raised for any failure of the remote provider lookup, with the original error kept as its
     * cause.
     */
    class ListingNotFoundException internal constructor(override val cause: Throwable) : RareButExpectedException(cause = cause)

}
