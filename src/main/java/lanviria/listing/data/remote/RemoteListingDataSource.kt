/*
 * Implements the listing data source against the remote API. Creates, updates and deletes go
 * through the authenticated service, while reads of the user's own listings go through the search
 * data source held by SearchDataSourceHolder. Before a create or update, maybeUploadImages uploads
 * each image and puts the results in a copy of the listing. Each response is mapped back to a
 * UserListing with the current session's user. Several operations, among them the no-argument
 * myListings, byStatus and saveListings, only throw UnsupportedOperationException. The Session is
 * taken from its Provider on each call, so login state is read when the call runs.
 */
package lanviria.listing.data.remote

import app.session.isUserLogged
import app.session.requireUser
import api.ApiService
import api.UnauthenticatedApiService
import app.auth.Session
import lanviria.extensions.isHttpNotFoundError
import lanviria.retrofit.isNetworkException
import lanviria.extensions.toUserListing
import javax.inject.Provider
import filters.SearchFiltersFactory
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Date
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import logging.Logger
import keys.UserKey
import lanviria.backend.model.Image
import lanviria.backend.model.toUrls
import lanviria.database.room.models.SimpleListing
import lanviria.listing.data.ListingDataSource
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.util.toNewListing
import lanviria.search.data.remote.ListingDto
import lanviria.search.filters.data.remote.SearchParametersDto
import search.suggestions.data.SearchDataSourceHolder
import app.selling.image.UploadImagesUsecase

class RemoteListingDataSource(
    private val uploadImagesUsecase: UploadImagesUsecase,
    private val service: ApiService,
    private val serviceUnauth: UnauthenticatedApiService,
    private val session: Provider<Session>,
    private val searchFiltersFactory: SearchFiltersFactory,
    private val searchListingsRepository: SearchDataSourceHolder
) : ListingDataSource {

    override suspend fun myListings(): List<UserListing> =
        throw UnsupportedOperationException("Cannot obtain my listings from the remote data source")

    // Network failures are skipped, any other error is logged and rethrown.
    override suspend fun delete(vararg listings: UserListing) {
        // Listings without a key are skipped. Deletes run one after another, so a non-network
        // error stops the ids that remain.
        listings.mapNotNull { it.key }.forEach { id ->
            try {
                service.deleteListing(id).observeOn(Schedulers.io()).await()
            } catch (ex: Throwable) {
                if (!ex.isNetworkException()) {
                    Logger.logError(ex, "Error when trying to delete listing: $id remotely")
                    throw ex
                }
            }
        }
    }

    override suspend fun deletedListings(): List<UserListing> =
        throw UnsupportedOperationException("Cannot obtain deleted listings from the remote data source")

    override suspend fun myListing(id: Long): UserListing? =
        throw UnsupportedOperationException("Cannot obtain a listing remotely with a local id: $id")

    override suspend fun lastUpdatedListingDate(): Date =
        throw UnsupportedOperationException("Not available for the remote listings data source")

    override suspend fun myListing(key: String): UserListing? {
        return try {
            // The result is cast with as?, so a result of another type gives null instead of
            // throwing.
            searchListingsRepository.dataSource.search(key) as? UserListing
        } catch (ex: Throwable) {
            // A listing that is not found yields null.
            if (ex.isHttpNotFoundError()) {
                null
            } else {
                throw ex
            }
        }
    }

    override suspend fun myListings(since: Date?): List<UserListing> {
        val session = session.get()
        // A logged-out session returns an empty list without any search.
        if (!session.isUserLogged()) {
            return emptyList()
        }

        // Each Single of a list is flattened into single listings so the two streams can be
        // merged. With since = null, the result holds only the listingsSince results.
        val allListings = listingsSince(since).toObservable().flatMapIterable { it }
        // Deleted listings are only fetched when a start date is given.
        val deletedListings = since?.let { deletedListings(it).toObservable().flatMapIterable { it } }
            ?: Observable.empty()
        // toList waits for both streams to complete, and an error in either fails the whole call.
        return allListings.mergeWith(deletedListings).toList().await()
    }

    override suspend fun update(listing: UserListing): UserListing {
        // Images are uploaded before the key check, so even a listing without a key has its images
        // uploaded.
        val updatableListing = maybeUploadImages(listing)

        val dto: ListingDto
        val key = updatableListing.key
        if (key != null) {
            val updatableDto = updatableListing.toNewListing()
            dto = service.updateListing(key, updatableDto)
        } else {
            // With no key there is nothing remote to update. The error is logged, and the copy
            // with uploaded images is returned without throwing.
            Logger.logException(IllegalStateException("Trying to update a listing not uploaded: $listing"))
            return updatableListing
        }
        val user = session.get().requireUser()
        return dto.toUserListing(user)
    }

    override suspend fun saveListing(listing: UserListing): UserListing {
        val updatableListing = maybeUploadImages(listing)

        val newListing = updatableListing.toNewListing()
        val dto = service.createListing(newListing)
        val user = session.get().requireUser()
        return dto.toUserListing(user)
    }

    override suspend fun saveListings(listings: List<UserListing>): List<UserListing> =
        throw UnsupportedOperationException("Not available for the remote listings data source")

    override suspend fun listingsFrom(userKey: String): List<SimpleListing> {
        val filters = SearchParametersDto(searchFiltersFactory.create(userKey))
        // A single request with the fixed arguments 0 and 20 is made, so no further results are
        // fetched. A null results field gives an empty list.
        return service.searchListings(0, 20, filters.map).results.orEmpty()
            .map {
                SimpleListing(
                    title = it.title,
                    image = it.images.firstOrNull() ?: Image(""),
                    price = it.price,
                    id = UserKey(it.listingKey),
                )
            }
    }

    override suspend fun byStatus(status: ListingStatus): List<UserListing> =
        throw UnsupportedOperationException("Cannot obtain listings by status from the remote data source")

    override suspend fun similarListingsTo(listingKey: String): List<SimpleListing> {
        val session = session.get()
        // Logged-out users go through the unauthenticated service. Both branches ask for 10
        // similar listings for the same key.
        val listings = if (!session.isUserLogged()) {
            val listings = serviceUnauth.getSimilarListings(listingKey, 10)
            listings
        } else {
            service.getSimilarListings(listingKey, 10)
        }
        return listings.map {
            SimpleListing(
                title = it.title,
                image = it.images.firstOrNull() ?: Image(""),
                price = it.price,
                id = UserKey(it.key.name),
            )
        }
    }

    // Uploads every image of the listing and replaces them with the uploaded ones.
    suspend fun maybeUploadImages(listing: UserListing): UserListing {
        // Images are turned into URLs and uploaded in turn, each await finishing before the next
        // starts. A failed upload propagates, and no copy is returned. A listing with no images
        // yields a copy with an empty list.
        val uploadedImages = listing.images.toUrls().map { imageUrl ->
            val image = uploadImagesUsecase.uploadImageAsync(imageUrl).await()
            Image(image)
        }
        return listing.copy(images = uploadedImages)
    }

    private fun deletedListings(since: Date): Single<List<UserListing>> =
        rxSingle {
            // The suspend search is wrapped in an rxSingle so myListings can merge it with the
            // other stream, and DELETED limits it to deleted listings.
            searchListingsRepository.dataSource.searchMyListings(since, ListingStatus.DELETED)
        }

    private fun listingsSince(date: Date?): Single<List<UserListing>> =
        rxSingle {
            // A null status is passed here, and the date may be null as well.
            searchListingsRepository.dataSource.searchMyListings(date, null)
        }
}
