/*
 * Resolves a local listing id to its key through the DAO, then reuses ListingFetchCallable to
 * build the EditableListing, blocking on both steps.
 */
package app.listing.post

import editing.EditableListing
import io.reactivex.Single
import lanviria.listing.data.local.ListingDbo
import java.util.concurrent.Callable

class LocalListingCallable(
    private val dependencies: ListingDependencies,
    private val listingId: Long) : Callable<EditableListing> {
    override fun call(): EditableListing {
        val listing: ListingDbo = dependencies.listingsDao.byIdSingle(listingId).blockingGet()
        // A stored listing without a key throws IllegalArgumentException, since no remote fetch is
        // possible.
        val listingKey: String = requireNotNull(listing.key)
        return Single.fromCallable(ListingFetchCallable(dependencies, listingKey))
            .blockingGet()
    }
}
