/*
 * Tests the app's Room database through its DAOs under Robolectric, building it the way
 * DatabaseModule does, with the migrations listed in open(), in a file whose name starts with
 * test_. Each test opens its own instance. open() records each one so that close() can shut them
 * all after the test, together with the single worker thread. Small builders make listing,
 * conversation and delivery rows whose dates all come from one millisecond value, so the expected
 * order can be read off those numbers. Blocking RxJava queries go through background(), and
 * suspend DAO calls run inside runBlocking. The last test rolls a file back to schema 11 by hand
 * and checks that migrating keeps its rows.
 */
package lanviria.database

import android.database.sqlite.SQLiteDatabase
import androidx.room.paging.LimitOffsetDataSource
import app.cart.CartListingDbo
import app.conversation2.ConversationDbo
import app.conversation2.MessageDbo
import app.dbo.DeliveryDbo
import app.dbo.DeliveryListingDbo
import app.dbo.SavedDeliveryPositionDbo
import app.dbo.UserDbo
import com.neovisionaries.i18n.CurrencyCode
import database.ClearDatabaseAction
import database.DatabaseHolder
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.ListingDbo
import lanviria.listing.data.local.ListingPosition
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.remote.ListingStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.SearchHistoryEntry

@RunWith(RobolectricTestRunner::class)
class LanviriaRoomDatabaseTest {

    /** The app's database under a file of the test's own: the program's start opens the app's file too. */
    private val context = object : android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
        // Every name Room asks for maps to test_ plus that name, so lanviria_db becomes
        // test_lanviria_db; the migration test relies on this when it opens the same path
        // directly.
        override fun getDatabasePath(name: String): java.io.File = super.getDatabasePath("test_$name")
    }
    /**
     * One thread serves every background() call in a test, so those calls run in the order they
     * are made.
     */
    private val worker = Executors.newSingleThreadExecutor()
    private val opened = mutableListOf<LanviriaRoomDatabase>()

    /** The database as the app builds it, with every migration DaggerAppComponent registers. */
    private fun open(): LanviriaRoomDatabase {
        val m = DatabaseModule
        val migrations = mapOf(
            "1_2" to m.provideMigration1to2(), "2_3" to m.provideMigration2to3(), "4_5" to m.provideMigration4to5(),
            "5_6" to m.provideMigration5to6(), "6_7" to m.provideMigration6to7(), "7_8" to m.provideMigration7to8(),
            "8_9" to m.provideMigration8to9(), "9_10" to m.provideMigration9to10(), "11_12" to m.provideMigration11to12(),
            "12_13" to m.provideMigration12to13(), "13_14" to m.provideMigration13to14(),
        )
        // Each database is recorded as it opens, so the @After step closes it even when an
        // assertion fails partway through the test.
        return m.provideDb(context, migrations).also { opened += it }
    }

    /** Room refuses blocking queries on the main thread, where Robolectric runs the test. */
    private fun <T> background(block: () -> T): T = worker.submit(Callable(block)).get()

    @After
    fun close() {
        opened.forEach { it.close() }
        worker.shutdown()
    }

    private val price = ListingPriceDbo(19.99f, CurrencyCode.BRL)
    private val owner = UserDbo("u1", "Ana", "ana.png", null)

    /**
     * A null key stands for a listing not yet on the server. The title embeds createdAt, and the
     * second date is createdAt + 5, so 1_000 gives the title Bike 1000 and the dates 1000 and
     * 1005.
     */
    private fun listing(key: String?, status: SyncStatus, createdAt: Long) = ListingDbo(
        key, "Bike $createdAt", "blue", "sports", ListingStatus.PUBLISHED, Date(createdAt), Date(createdAt + 5),
        listOf("a.jpg", "b.jpg"), null, listOf("bike"), status, null, ListingPosition(-23.5, -46.6, "BR"), price, owner,
    )

    /**
     * A conversation with id x gets the key kx and the listing lx, uses the given update time, and
     * is unread unless read is passed.
     */
    private fun conversation(id: String, updatedAt: Long, read: Boolean = false) = ConversationDbo(
        id, "k$id", SyncStatus.SYNCED, Date(updatedAt), "Bike", "l$id", 10f, CurrencyCode.BRL, "img", 1, 2, 3,
        "hello", "Ana", "Bike", "ana.png", 4, 5, 6, read,
    )

    /**
     * A delivery with key K gets the conversation cK and the listing lK, has both dates set to
     * createdAt, and pairs the shared owner with a second user, u2.
     */
    private fun delivery(key: String, createdAt: Long, status: LegacyDeliveryStatus, document: String? = null) = DeliveryDbo(
        "c$key", key, SyncStatus.SYNCED, Date(createdAt), Date(createdAt), status,
        DeliveryListingDbo("l$key", "Bike", "bike.png", price), owner, UserDbo("u2", "Bia", "bia.png", "555"),
        paymentDocument = document,
    )

    @Test
    fun listingsAreStoredWithTheirEmbeddedPartsAndFoundByKeyAndSyncStatus() = runBlocking {
        val dao = open().roomListingsDao()
        val synced = listing("L1", SyncStatus.SYNCED, 1_000)
        val fresh = listing(null, SyncStatus.NEW, 2_000)
        val failedNew = listing(null, SyncStatus.ERROR, 3_000)
        val failedEdit = listing("L4", SyncStatus.ERROR, 4_000)
        dao.insert(arrayOf(synced, fresh, failedNew, failedEdit))

        assertEquals(synced, dao.byKey("L1"))
        assertNull(dao.byKey("L9"))
        // Listings without a key go up as new ones, keyed failures as edits.
        assertEquals(setOf(fresh, failedNew), dao.newListings().blockingFirst().toSet())
        assertEquals(listOf(failedEdit), dao.updatedListings().blockingFirst())
        // The argument 1_000 finds the synced listing, which was built with createdAt 1_000; the
        // call blocks, so it goes through background().
        assertEquals(synced, background { dao.byIdSingle(1_000).blockingGet() })
        // The pattern Bike 2% matches only the title Bike 2000, which belongs to the NEW listing,
        // so one unsynced row is counted.
        assertEquals(1, background { dao.countNotSyncedListings("Bike 2%").blockingGet() })

        // update returns the number of rows it changed, which is one here.
        assertEquals(1, dao.update(synced.copy(title = "Red bike")))
        assertEquals("Red bike", dao.byKey("L1")!!.title)
        dao.delete(arrayOf(synced))
        assertNull(dao.byKey("L1"))
    }

    @Test
    fun myListingsCarryOnlyTheirActiveDelivery() = runBlocking {
        val db = open()
        db.roomListingsDao().insert(arrayOf(listing("L1", SyncStatus.SYNCED, 1_000), listing("L2", SyncStatus.SYNCED, 2_000)))
        db.roomDeliveryDao().insertAll(
            delivery("D1", 1_000, LegacyDeliveryStatus.delivered).copy(listing = DeliveryListingDbo("L1", "Bike", "b.png", price)),
            delivery("D2", 2_000, LegacyDeliveryStatus.confirmed).copy(listing = DeliveryListingDbo("L2", "Bike", "b.png", price)),
        )

        // The paged data source is created and read directly through loadRange, from offset 0 and
        // for up to 10 rows, with no pager involved.
        val rows = background { (db.roomListingsDao().deliveryListingsDataSource().create() as LimitOffsetDataSource).loadRange(0, 10) }
        // L2 comes first and carries its confirmed delivery. L1 shows no delivery key even though
        // D1 points at it, because D1 is delivered.
        assertEquals(listOf("L2" to "D2", "L1" to null), rows.map { it.key to it.deliveryKey })
        assertEquals(LegacyDeliveryStatus.confirmed, rows.first().deliveryStatus)
        assertEquals(price, rows.first().price)
    }

    @Test
    fun favouritesAreMarkedSwitchedAndCountedUntilMarkedAsDeleted() = runBlocking {
        val dao = open().favoritesDao()
        val favourite = FavoriteDbo("L1", "Bike", listOf("a.jpg"), SyncStatus.SYNCED, price, "ana.png", "u1")

        background { dao.markAsFavorite(favourite) }
        assertTrue(dao.isFavorite("L1"))
        assertEquals(listOf("L1"), dao.allKeysNotMarkedAsDeleted().blockingFirst())
        // The row is stored as NEW even though it was passed in as SYNCED.
        assertEquals(SyncStatus.NEW, dao.allInserted().single().status)

        // Each call to switchFavorite flips the flag: the first turns it off and the second turns
        // it back on.
        background { dao.switchFavorite(favourite) }
        assertFalse(dao.isFavorite("L1"))
        background { dao.switchFavorite(favourite) }
        assertTrue(dao.isFavorite("L1"))
        background { dao.markAsDeleted("L1") }
        assertFalse(dao.isFavorite("L1"))
    }

    @Test
    fun conversationsComeNewestFirstAndInsertNewKeepsOneRowPerId() {
        val dao = open().roomConversationDao()
        // The rows are inserted out of time order: a at 1_000, b at 3_000, c at 2_000.
        background { dao.insertNew(conversation("a", 1_000), conversation("b", 3_000), conversation("c", 2_000)) }
        // Inserting a again keeps a single row for it but takes the new values, updated at 4_000
        // and read, which moves a ahead of b at 3_000 and c at 2_000.
        background { dao.insertNew(conversation("a", 4_000, read = true)) }

        val conversations = dao.getConversations().blockingFirst()
        assertEquals(listOf("a", "b", "c"), conversations.map { it.id })
        assertTrue(conversations.first().isRead)
        // The test relies on no particular order from allKeys, so the keys are sorted before
        // comparing.
        assertEquals(listOf("ka", "kb", "kc"), dao.allKeys().blockingFirst().sorted())
    }

    @Test
    fun inboxItemsCarryTheDeliveryStatusOfTheirConversation() = runBlocking {
        val db = open()
        background { db.roomConversationDao().insertNew(conversation("a", 1_000), conversation("b", 2_000)) }
        db.roomDeliveryDao().insertAll(delivery("D1", 1_000, LegacyDeliveryStatus.delivering).copy(conversationId = "a"))

        val items = background { (db.roomConversationDao().getPagedItems().create() as LimitOffsetDataSource).loadRange(0, 10) }
        // b, at 2_000, is newer than a, at 1_000, so b comes first; only a has a delivery, matched
        // to it through conversationId.
        assertEquals(listOf("b" to null, "a" to LegacyDeliveryStatus.delivering), items.map { it.conversationId to it.deliveryStatus })
        assertEquals(CurrencyCode.BRL, items.first().listingPriceCurrency)
    }

    @Test
    fun messagesOfAConversationAreReadNewestFirst() {
        val dao = open().roomMessagesDao()
        fun message(key: String, conversation: String, at: Long) =
            MessageDbo(key, SyncStatus.NEW, "hi $key", Date(at), false, null, conversation, null)
        background { dao.insert(message("m1", "c1", 1_000), message("m3", "c1", 3_000), message("m2", "c1", 2_000), message("x", "c2", 9_000)) }

        // m3 has the latest time in c1, at 3_000; x is newer still but belongs to c2.
        assertEquals("m3", background { dao.observeLatestInConversation("c1").blockingGet() }.key)
        // Querying by status spans every conversation, newest first: x at 9_000, then m3, m2 and
        // m1.
        assertEquals(listOf("x", "m3", "m2", "m1"), background { dao.query(SyncStatus.NEW) }.map { it.key })
        // Deleting c1 removes its three messages and leaves the one in c2.
        background { dao.deleteByConversationId("c1") }
        assertEquals(listOf("x"), background { dao.query(SyncStatus.NEW) }.map { it.key })
    }

    @Test
    fun deliveriesAreSelectedByTheirStatus() = runBlocking {
        val dao = open().roomDeliveryDao()
        dao.insertAll(
            delivery("D1", 1_000, LegacyDeliveryStatus.delivering, document = "123"),
            delivery("D2", 2_000, LegacyDeliveryStatus.cancelled),
            delivery("D3", 3_000, LegacyDeliveryStatus.unconfirmed),
            delivery("D4", 4_000, LegacyDeliveryStatus.delivered),
        )

        // Only the delivering and unconfirmed rows come back here; the cancelled and delivered
        // ones are left out.
        assertEquals(setOf("D1", "D3"), dao.getLatestDeliveries().map { it.key }.toSet())
        // Of D1 and D3, getLatest returns D1, the delivering one, even though D3 was created
        // later.
        assertEquals("D1", background { dao.getLatest().blockingGet() }.key)
        assertEquals("D3", background { dao.observeByListing("u2").blockingGet() }.key)
        // The row read back equals a freshly built one, payment document included.
        assertEquals(delivery("D1", 1_000, LegacyDeliveryStatus.delivering, document = "123"), dao.byKey("D1"))
        assertNull(dao.getByListingKey("lD2"))
        // A single insert replaces the row with the same key.
        background { dao.insert(delivery("D3", 3_000, LegacyDeliveryStatus.delivered)) }
        // Once D3 is delivered, only D1 is left among the latest.
        assertEquals(setOf("D1"), dao.getLatestDeliveries().map { it.key }.toSet())
    }

    @Test
    fun cartItemsAreListedNewestFirstAndRemovedByListingOrAge() = runBlocking {
        val dao = open().cartDao()
        dao.insert(CartListingDbo("L1", "Bike", "bike.png", Date(1_000), price))
        dao.insert(CartListingDbo("L2", "Lamp", "lamp.png", Date(2_000), price))

        // The items were added at 1_000 and 2_000, so the newer L2 is listed first.
        assertEquals(listOf("L2", "L1"), dao.observeListings().first().map { it.listingKey })
        dao.removeListing("L2")
        assertEquals(listOf(CartListingDbo("L1", "Bike", "bike.png", Date(1_000), price)), dao.all())
        // removeOldListings drops the items added up to the date and tells how many went.
        assertEquals(1, background { dao.removeOldListings(Date(1_500)) })
        assertTrue(dao.all().isEmpty())
    }

    @Test
    fun aPositionSavedAgainAtTheSameCoordinatesReplacesTheOldOne() = runBlocking {
        val dao = open().savedPositionsDao()
        val old = SavedDeliveryPositionDbo(-23.5, -46.6, "BR", null, "Rua A, 10", null, null, "São Paulo", null, null, 1_000)
        dao.insert(old)
        // The second insert changes only the address and createdAt, so exactly one row, holding
        // the new values, must remain.
        dao.insert(old.copy(address = "Rua A, 12", createdAt = 2_000))
        assertEquals(listOf(old.copy(address = "Rua A, 12", createdAt = 2_000)), dao.all())
    }

    @Test
    fun searchHistoryKeepsOneEntryPerTextNewestFirst() = runBlocking {
        val dao = open().searchHistoryDao()
        dao.save(SearchHistoryEntry("bike", Date(1_000)))
        dao.save(SearchHistoryEntry("lamp", Date(2_000)))
        // bike is saved again at 3_000, so it stays a single entry and moves ahead of lamp, saved
        // at 2_000.
        dao.save(SearchHistoryEntry("bike", Date(3_000)))

        assertEquals(listOf("lamp", "bike"), dao.all.first().map { it.query })
        // Entries are identified by their query text, so deleteById is given the text itself.
        dao.deleteById("lamp")
        assertEquals(listOf("bike"), dao.all.first().map { it.query })
    }

    @Test
    fun syncResumesFromTheNewestSyncedRows() = runBlocking {
        val db = open()
        db.roomListingsDao().insert(arrayOf(listing("L1", SyncStatus.SYNCED, 1_000), listing(null, SyncStatus.NEW, 9_000)))
        background { db.roomConversationDao().insertNew(conversation("a", 2_000), conversation("b", 5_000).copy(status = SyncStatus.NEW)) }
        db.roomDeliveryDao().insertAll(delivery("D1", 3_000, LegacyDeliveryStatus.confirmed), delivery("D2", 4_000, LegacyDeliveryStatus.delivered))

        // The NEW listing from 9_000 is ignored, and the result is the synced listing's second
        // date: 1_000 + 5 = 1_005.
        assertEquals(Date(1_005), db.roomListingsDao().lastUpdatedDate())
        // a is returned even though b is newer, because b is NEW and a is SYNCED.
        assertEquals("a", background { db.roomConversationDao().observeAll().blockingGet() }.id)
        // Both deliveries count here, and the newer one, D2 at 4_000, gives the date.
        assertEquals(Date(4_000), db.roomDeliveryDao().getLastUpdated())
    }

    @Test
    fun clearingTheDatabaseEmptiesEveryTable() = runBlocking {
        val db = open()
        db.cartDao().insert(CartListingDbo("L1", "Bike", "bike.png", Date(1_000), price))
        db.searchHistoryDao().save(SearchHistoryEntry("bike", Date(1_000)))

        // The clear runs on the worker thread, like the other blocking calls.
        background { ClearDatabaseAction(DatabaseHolder(db)).run() }

        assertTrue(db.cartDao().all().isEmpty())
        assertTrue(db.searchHistoryDao().all.first().isEmpty())
    }

    @Test
    fun aVersion11DatabaseMigratesToTheCurrentSchemaAndKeepsItsRows() = runBlocking {
        // Touching writableDatabase makes Room create the file at the current schema before the
        // file is closed and edited by hand.
        open().apply { openHelper.writableDatabase }.close()
        // Turn the file back into schema 11: no payment_document yet, saved positions in their old table.
        val file = context.getDatabasePath("lanviria_db")
        // The framework's SQLiteDatabase opens the file without Room, so the schema can be changed
        // without Room validating it.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).apply {
            execSQL("DROP TABLE saved_delivery_positions")
            execSQL("CREATE TABLE savedpositions (latitude REAL NOT NULL, longitude REAL NOT NULL, PRIMARY KEY(latitude, longitude))")
            execSQL("ALTER TABLE deliveries DROP COLUMN payment_document")
            // A cart row written in the old schema must survive the migrations; its columns are
            // given by position.
            execSQL("INSERT INTO cart VALUES ('L1', 'Bike', 'bike.png', 1000, 19.99, 'BRL')")
            // Setting the user version to 11 makes the next open through Room run the migrations
            // from version 11 onward.
            version = 11
            close()
        }

        // open() registers the migrations, so Room upgrades the edited file instead of creating a
        // new one.
        val db = open()
        // A missing or failing step would have fallen back to an empty, recreated database.
        assertEquals(listOf("L1"), db.cartDao().all().map { it.listingKey })
        // Writing and then reading payment_document shows that a migration added the column back.
        db.roomDeliveryDao().insertAll(delivery("D1", 1_000, LegacyDeliveryStatus.confirmed, document = "123"))
        assertEquals("123", db.roomDeliveryDao().byKey("D1").paymentDocument)
        val position = SavedDeliveryPositionDbo(-23.5, -46.6, "BR", null, "Rua A", null, null, "São Paulo", null, null, 1_000)
        // This insert can only succeed if the saved positions table exists after migrating.
        db.savedPositionsDao().insert(position)
        assertEquals(listOf(position), db.savedPositionsDao().all())
    }
}
