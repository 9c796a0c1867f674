/*
 * Fetches one listing from the backend. It uses the authenticated API when the session is logged
 * in and the legacy unauthenticated API otherwise. An HTTP not-found error becomes
 * ListingNotFoundException, and the request runs on the IO scheduler.
 */
package lanviria.listing.usecase

import app.auth.Session
import lanviria.extensions.isHttpNotFoundError
import javax.inject.Provider
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.BackendApi
import network.LegacyBackendApi
import lanviria.listing.data.remote.ListingDtoLegacy
import app.session.isUserLogged

/**
 * Perform a remote call to the backend to fetch a listing by its key
 */
class GetRemoteListingUsecase(
    private val remoteServiceUnauth: LegacyBackendApi,
    private val remoteServiceAuth: BackendApi,
    private val currentSession: Provider<Session>
) {

    fun fetchListing(listingKey: String): Single<ListingDtoLegacy> {
        // The session is read when fetchListing is called, not when the Single is subscribed.
        return if (currentSession.get().isUserLogged) {
            remoteServiceAuth.getListingLegacy(listingKey)
        } else {
            remoteServiceUnauth.getListingLegacy(listingKey)
        }
            .onErrorResumeNext {
                // This lets callers tell a missing listing apart from other failures; all other
                // errors pass through unchanged.
                if (it.isHttpNotFoundError) {
                    Single.error(ListingNotFoundException())
                } else {
                    Single.error(it)
                }
            }
            .subscribeOn(Schedulers.io())
    }

    class ListingNotFoundException : Exception("This listing has not been found")
}
