/*
 * Serves delivery reads from the network APIs. Only findByKey, listSince and fetchDeliveries are
 * implemented; the other four members throw UnsupportedOperationException. Lookups by key use the
 * authenticated API and need a logged-in session, while delivery restrictions come from the legacy
 * API. Listing builds an RxJava chain that pages through server results, then suspends on it with
 * await.
 */
package delivery.data

import analytics.CrashReporter
import paging.Page
import app.auth.Session
import app.delivery.switchmaps.DeliveryMapper
import javax.inject.Provider
import country.Country
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.await
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.extensions.isHttpNotFoundError
import lanviria.network.LegacyLanviriaApi
import lanviria.network.PaginateFunction
import lanviria.network.LanviriaApi
import java.net.URI
import java.util.Date

class RemoteDeliveryDataSource(
    private val remoteServiceUnauth: LegacyLanviriaApi,
    private val remoteService: LanviriaApi,
    private val session: Provider<Session>,
    private val errorReporter: CrashReporter
) : DeliveryDataSource {

    override suspend fun getAll(): List<Delivery> {
        throw UnsupportedOperationException("Getting active deliveries for remote is unsupported")
    }

    override suspend fun insertAll(deliveries: Array<Delivery>) {
        throw UnsupportedOperationException("Saving deliveries via DeliveryRemoteDataSource unsupported for now")
    }

    override suspend fun findByKey(key: String): Delivery? {
        // Without a current user, no request is made. The problem is sent to the crash reporter
        // and null is returned instead of throwing.
        return if (session.get().currentUser() == null) {
            errorReporter.reportException(
                "ErrorReporter",
                RuntimeException("Trying to access to delivery $key, when unlogged ")
            )
            null
        } else {
            try {
                remoteService.getDelivery(key).let(DeliveryMapper::toDelivery)
            } catch (t: Throwable) {
                // A not-found response becomes null, and any other failure is rethrown to the
                // caller.
                if (isHttpNotFoundError(t)) {
                    null
                } else {
                    throw t
                }
            }
        }
    }

    override suspend fun listSince(date: Date?): List<Delivery> {

        // The first request asks for up to 1000 deliveries from offset 0. The since value is date
        // in epoch milliseconds, or 0 when date is null.
        return remoteService.getMyDeliveries(limit = 1000, offset = 0, since = date?.time ?: 0L)
            .subscribeOn(Schedulers.io())
            .toObservable()
            .flatMap(PaginateFunction { page: URI? ->

                when {
                    // Given a next-page URI, the following page is fetched on the io scheduler.
                    // Given no URI, an empty page with no next link is emitted.
                    page != null -> remoteService.getNextDeliveries(page)
                        .subscribeOn(Schedulers.io())
                    else -> Single.just(Page(emptyArray<DeliveryDto>(), null, 0L))
                }
            })
            .flatMap { Observable.fromIterable(it.results.toList()) }
            .map(DeliveryMapper::toDelivery)
            .toList()
            .subscribeOn(Schedulers.io())
            .await()
    }

    override suspend fun observeByKey(key: String): Flow<Delivery?> {
        throw UnsupportedOperationException("Getting delivery changes listing key from remote is unsupported")
    }

    override suspend fun getLastSyncedAt(): Date? {
        throw UnsupportedOperationException("Getting the last delivery date from remote is unsupported for now")
    }

    override suspend fun fetchDeliveries(country: Country): DeliveryRestrictions? {
        // Fetches all restrictions and maps each one to DeliveryRestrictions. It returns the first
        // whose country equals the given one, or null when none matches.
        return remoteServiceUnauth.getDeliveryRestrictions()
            .map { DeliveryRestrictions(it.countryCode, it.categories, it.maxPrice) }
            .firstOrNull { it.country == country }
    }
}
