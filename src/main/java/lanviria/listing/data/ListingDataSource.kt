package lanviria.listing.data

import java.util.Date
import lanviria.database.room.models.SimpleListing
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus

interface ListingDataSource {

    /**
     * Get local listing
     */
    suspend fun myListing(key: String): UserListing?

    /**
     * Get local listing
     */
    suspend fun myListing(id: Long): UserListing?

    /**
     * Get all user's listings stored in local database.
     * @param since User's listings with modificationDate greater than this date. (if null, all listings are returned)
     */
    suspend fun myListings(since: Date? = null): List<UserListing>

    /**
     * A call with no arguments resolves to this overload, not to myListings(since) with its null
     * default.
     */
    suspend fun myListings(): List<UserListing>

    suspend fun byStatus(status: ListingStatus): List<UserListing>

    suspend fun deletedListings(): List<UserListing>

    suspend fun saveListing(listing: UserListing): UserListing

    suspend fun saveListings(listings: List<UserListing>): List<UserListing>

    suspend fun update(listing: UserListing): UserListing


    suspend fun lastUpdatedListingDate(): Date?

    suspend fun listingsFrom(userKey: String): List<SimpleListing>

    /**
     * The result is nullable, unlike listingsFrom, so callers must handle null apart from an empty
     * list.
     */
    suspend fun similarListingsTo(listingKey: String): List<SimpleListing>?

    suspend fun delete(vararg listings: UserListing)
}
