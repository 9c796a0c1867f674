/*
 * Builds an EditableListing for one listing key by blocking first on a remote fetch and then on a
 * local delivery lookup, so call must run off the main thread. The remote DTO supplies every
 * content field and the seller's SimpleUser, while the local DAO contributes only
 * deliveryDisplayKey.
 */
package app.listing.post

import editing.EditableListing
import lanviria.retrofit.blockingGetOrNull
import lanviria.extensions.toListingPrice
import lanviria.database.room.models.SimpleUser
import lanviria.listing.data.remote.ListingDtoLegacy
import java.util.concurrent.Callable

class ListingFetchCallable(
    private val dependencies: ListingDependencies,
    private val listingKey: String) : Callable<EditableListing> {
    override fun call(): EditableListing {
        // blockingGet rethrows any remote failure, so call then fails before the local lookup
        // runs.
        val listing: ListingDtoLegacy = dependencies.remoteUsecase
            .fetchListing(listingKey)
            .blockingGet()
        // May be null; the listing is still returned without a delivery display key. The DAO
        // answers the open delivery's key for the listing under getImagePath.
        val displayKey: String? = dependencies.localDeliveryUsecase.dao.getImagePath(listingKey).blockingGetOrNull()
        // imageUrls is copied into a new mutable list, so the editable listing can change its
        // images without altering the DTO's list.
        return EditableListing(
            key = listingKey,
            title = listing.title,
            description = listing.description,
            price = listing.price.toListingPrice(),
            status = listing.status,
            category = listing.category,
            position = listing.position,
            deliveryDisplayKey = displayKey,
            imageUrls = listing.images.toMutableList(),
            tags = listing.tags,
            createdAt = listing.createdAt,
            updatedAt = listing.updatedAt,
            simpleUser = SimpleUser(
                image = listing.userImage(),
                key = listing.userKey(),
                firstName = listing.userName()
            ))
    }
}
