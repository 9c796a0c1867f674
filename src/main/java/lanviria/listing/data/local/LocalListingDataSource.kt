package lanviria.listing.data.local

import java.util.Date
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleListing
import lanviria.listing.data.ListingDataSource
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.util.toDomainListing
import lanviria.listing.data.util.toListingDbo
import lanviria.listing.sync.EmptyUpdateListingException

class LocalListingDataSource(
    private val listingsDao: ListingsDao
) : ListingDataSource {

    override suspend fun myListings(): List<UserListing> =
        listingsDao.allNotDeleted().map { it.toDomainListing() }

    override suspend fun myListings(since: Date?): List<UserListing> {
        // local scope is not considering the date
        return listingsDao.allNotDeleted().map { it.toDomainListing() }
    }

    /**
     * A listing stored only with status `ADDED` yields null here, even though the row exists.
     */
    override suspend fun myListing(id: Long): UserListing? = listingsDao.byIdNotDeleted(id)?.toDomainListing()

    override suspend fun myListing(key: String): UserListing? = listingsDao.byKeyNotDeleted(key)?.toDomainListing()

    /**
     * Returns the same instance it was given; an existing row with a conflicting key is replaced.
     */
    override suspend fun saveListing(listing: UserListing): UserListing =
        listing.also { listingsDao.insert(arrayOf(it.toListingDbo())) }

    override suspend fun saveListings(listings: List<UserListing>): List<UserListing> =
        listings.also { listingsDao.insert(listings.map { listing -> listing.toListingDbo() }.toTypedArray()) }

    override suspend fun update(listing: UserListing): UserListing {
        val count = listingsDao.update(listing.toListingDbo())
        // The DAO returns 0 when no row has this listing's primary key; that case becomes an
        // `EmptyUpdateListingException` carrying the listing.
        if (count == 0) throw EmptyUpdateListingException(cause = IllegalStateException(), listing = listing)

        return listing
    }

    override suspend fun delete(vararg listings: UserListing) {
        listings.map { it.toListingDbo() }.let { listingsDao.delete(it.toTypedArray()) }
    }

    /**
     * Filters on the listing's `state` column rather than its sync status.
     */
    override suspend fun byStatus(status: ListingStatus): List<UserListing> =
        listingsDao.byState(status).map { it.toDomainListing() }

    override suspend fun lastUpdatedListingDate(): Date? = listingsDao.lastUpdatedDate()

    override suspend fun similarListingsTo(listingKey: String): List<SimpleListing> =
        throw UnsupportedOperationException("Local data source")

    override suspend fun listingsFrom(userKey: String): List<SimpleListing> =
        throw UnsupportedOperationException("Local data source")

    /**
     * Lists the soft-deleted rows that the other reads in this class hide.
     */
    override suspend fun deletedListings(): List<UserListing> =
        listingsDao.byStatus(SyncStatus.DELETED).map { it.toDomainListing() }
}
