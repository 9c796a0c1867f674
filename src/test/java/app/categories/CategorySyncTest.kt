/*
 * Runs CategorySyncer for the pt-BR locale against the backend that BackendStandIn starts, through
 * the unauthenticated Retrofit API. It then reads the stored tree back through CategoryDao. A
 * second sync runs after the backend is closed, and its result is compared with the count the
 * first sync stored. The backend and database are created with each test instance and closed in
 * close.
 */
package app.categories

import cart.CategoryDao
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import lanviria.backend.JacksonModule
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import lanviria.network.LegacyLanviriaApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class CategorySyncTest {

    /**
     * The backend starts in the field initializer, so each test instance gets its own server.
     */
    private val backend = BackendStandIn.start()
    private val db: LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())
    private val dao: CategoryDao = db.categoriesDao()
    private val worker = Executors.newSingleThreadExecutor()

    /** The unauthenticated API as ApiModule builds it, pointed at the stand-in. */
    private val api: LegacyLanviriaApi = Retrofit.Builder()
        .baseUrl(backend.url())
        .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LegacyLanviriaApi::class.java)

    /** Room and the blocking calls of the sync refuse the main thread, where Robolectric runs the test. */
    private fun <T> background(block: () -> T): T = worker.submit(Callable(block)).get()

    @After
    fun close() {
        db.close()
        backend.close()
    }

    @Test
    fun theCountrysCategoryTreeIsStoredOnceWithItsParents() {
        // The locale decides which names are fetched, hence the Portuguese name expected for
        // phones.
        val syncer = CategorySyncer(api, dao, Locale("pt", "BR"))
        background { syncer.sync() }

        // The count after the first sync is kept for comparison with the second sync's result.
        val stored = background { dao.countCategories().blockingGet() }
        val phones = background { dao.get("phones").blockingGet() }
        assertEquals("electronics", phones.parent)
        assertEquals("Celulares", phones.name)
        // findByName matches the localized name and finds exactly one row.
        assertEquals(listOf("phones"), background { dao.findByName("Celulares").blockingGet() }.map { it.id })
        val top = background { dao.observeAll().blockingFirst() }
        // Every row observeAll emits is expected to have a null parent, and at least one must
        // exist.
        assertTrue(top.isNotEmpty() && top.all { it.parent == null })

        // Categories already stored are not downloaded again
        backend.close()
        // Once the backend is closed, no request can be answered. The second sync must still
        // return the same count as the first.
        assertEquals(stored, background { syncer.sync() })
    }
}
