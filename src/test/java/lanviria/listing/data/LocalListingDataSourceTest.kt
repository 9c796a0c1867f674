/*
 * Tests LocalListingDataSource against the listings DAO of the app's Room database, using
 * UserListing values built by one helper. The helper keys each listing on a creation time, which
 * also gives its timestamps and title. The tests check the sync states a listing is read back
 * with, which listings myListings leaves out, lookups by key, local id and status, and the newest
 * update date. They also check that updating a listing that was never stored throws.
 */
package lanviria.listing.data

import com.neovisionaries.i18n.CurrencyCode
import country.Country
import java.util.Date
import kotlinx.coroutines.runBlocking
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.DatabaseModule
import lanviria.listing.data.local.LocalListingDataSource
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.sync.EmptyUpdateListingException
import lanviria.location.data.remote.PositionDto
import lanviria.models.Key
import lanviria.user.data.remote.UserPreviewDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sync.SyncStatus

@RunWith(RobolectricTestRunner::class)
class LocalListingDataSourceTest {

    private val local = LocalListingDataSource(
        DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap()).roomListingsDao()
    )

    /**
     * created sets createdAt, updatedAt and the title ("Bike 1000"); key may be null, as for a
     * listing the backend has not yet given one.
     */
    private fun listing(key: String?, created: Long, syncStatus: SyncStatus) = UserListing(
        updatedAt = Date(created), createdAt = Date(created), description = null, title = "Bike $created",
        key = key, price = Price(10f, CurrencyCode.BRL), images = listOf(Image("bike.png")),
        position = PositionDto(-23.5, -46.6, Country.BR), category = "bikes", tags = emptyList(),
        status = ListingStatus.PUBLISHED, owner = UserPreviewDto(Key("u1"), "Ana", Image("ana.png")),
        syncStatus = syncStatus,
    )

    @Test
    fun listingsMarkedForDeletionLeaveMyListingsUntilDeleted() = runBlocking {
        val synced = listing("L1", 1_000, SyncStatus.Synced)
        val failed = listing(null, 2_000, SyncStatus.Errored("timeout"))
        local.saveListings(listOf(synced, failed, listing("L3", 3_000, SyncStatus.Synced)))
        // Marking L3 ToDelete moves it out of myListings and into deletedListings.
        local.update(listing("L3", 3_000, SyncStatus.ToDelete))

        // Only L1 and the unkeyed listing remain; sorting by localId puts the one created at 1_000
        // before the one created at 2_000.
        assertEquals(listOf("L1", null), local.myListings().sortedBy { it.localId }.map { it.key })
        // Looking up the local id 2_000L finds the unkeyed listing created at 2_000.
        val stored = local.myListing(2_000L)!!
        // Stored as Errored("timeout"), it reads back as Error, with the message moved into
        // errorReason.
        assertTrue(stored.syncStatus is SyncStatus.Error)
        assertEquals("timeout", stored.errorReason)
        val deleted = local.deletedListings().single()
        // The ToDelete state reads back as Deleted.
        assertEquals(SyncStatus.Deleted, deleted.syncStatus)

        local.delete(deleted)
        assertEquals(emptyList<UserListing>(), local.deletedListings())
    }

    @Test
    fun aStoredListingIsFoundByKeyAndStateAndTheNewestUpdateDrivesTheNextSync() = runBlocking {
        // Created at 5_000 but updated at 7_000, so this listing's update date is the newest of
        // the two.
        val sold = listing("L2", 5_000, SyncStatus.Synced).copy(status = ListingStatus.SOLD, updatedAt = Date(7_000))
        local.saveListings(listOf(listing("L1", 1_000, SyncStatus.Synced), sold))

        assertEquals(sold, local.myListing("L2"))
        assertEquals(listOf("L2"), local.byStatus(ListingStatus.SOLD).map { it.key })
        // The result is the largest updatedAt (7_000), not a creation time.
        assertEquals(Date(7_000), local.lastUpdatedListingDate())
    }

    @Test(expected = EmptyUpdateListingException::class)
    fun updatingAListingThatIsNotStoredFails(): Unit = runBlocking {
        // L9 was never saved, so the update has no row to change and throws.
        local.update(listing("L9", 9_000, SyncStatus.ToUpdate))
    }
}
