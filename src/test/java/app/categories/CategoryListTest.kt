/*
 * Stores a small category tree through the app's Room database and reads it back in two ways. The
 * first is the top-level list that SortedExcludingMapper makes from observeAll. The second is the
 * parent chain that CategoryChainLoader builds with CategoryChainCollector. store must run before
 * either read, and every database call goes through background.
 */
package app.categories

import app.category.TopCategory
import cart.CategoryDbo
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryListTest {

    private val db: LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())
    private val dao = db.categoriesDao()
    /**
     * A single worker thread runs the blocking calls one after another. Future.get in background
     * blocks the test until each call finishes and rethrows any failure wrapped in an
     * ExecutionException.
     */
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses blocking queries on the main thread, where Robolectric runs the test. */
    private fun <T> background(block: () -> T): T = worker.submit(Callable(block)).get()

    @After
    fun close() = db.close()

    /**
     * Three rows use TopCategory ids and one, "other", is a top category without one. A null
     * parentId marks a top row, and sneakers -> shoes -> fashion forms a two-level chain.
     * blockingAwait waits for the insert to complete.
     */
    private fun store() = background {
        dao.insertAll(
            CategoryDbo(TopCategory.TICKETS.categoryId, "Tickets", "", null),
            CategoryDbo(TopCategory.FASHION.categoryId, "Fashion", "", null),
            CategoryDbo(TopCategory.MOTOR.categoryId, "Motor", "", null),
            CategoryDbo("other", "Other", "", null),
            CategoryDbo("shoes", "Shoes", "", TopCategory.FASHION.categoryId),
            CategoryDbo("sneakers", "Sneakers", "", "shoes"),
        ).blockingAwait()
    }

    @Test
    fun topCategoriesAreSortedByTheirRankWithoutTheHiddenOnes() {
        store()
        val top = background {
            // MOTOR is passed as the id to leave out. blockingFirst takes only the first list
            // observeAll emits.
            dao.observeAll().map(SortedExcludingMapper(listOf(TopCategory.MOTOR.categoryId))).blockingFirst()
        }
        // A category the app has no rank for comes first
        assertEquals(listOf("Other", "Fashion", "Tickets"), top.map { it.title })
        // No row comes back marked as selected.
        assertFalse(top.any { it.selected })
    }

    @Test
    fun theChainOfACategoryGoesFromItUpToItsTopCategory() {
        store()
        // The loader's call() runs directly on the worker. The chain starts at the given id and
        // follows parentId upward.
        val chain = background { CategoryChainLoader(CategoryChainCollector(dao), "sneakers").call() }
        assertEquals(listOf("sneakers", "shoes", TopCategory.FASHION.categoryId), chain.map { it.id })
        // Each link's parentId is the next link's id, and the chain ends at the row whose parentId
        // is null.
        assertEquals(listOf("shoes", TopCategory.FASHION.categoryId, null), chain.map { it.parentId })
    }
}
