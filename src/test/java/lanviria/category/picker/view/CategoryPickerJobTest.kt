/*
 * Runs the category sync worker directly, outside WorkManager's scheduling, then drives
 * CategoryPickerActivity over the catalogue the worker stored, on a Brazilian Portuguese device.
 * The application's own worker factory creates the worker, so it gets the program's dependencies.
 * It runs on a single-thread executor because doWork blocks. shown polls the picker's adapter
 * until every listed category has the expected parent, and that is how a change of level is
 * detected after a tap.
 */
package lanviria.category.picker.view

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.ListAdapter
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.category.CategoryItem
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import lanviria.app.LanviriaApp
import lanviria.background.SyncCategoriesWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A device in Brazil, a country whose catalogue the backend stand-in has. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class CategoryPickerJobTest {

    /** The categories of the picker's list once it shows the given level. */
    private fun shown(picker: CategoryPickerActivity, parentId: String?): List<CategoryItem>? {
        // The list lives in a CategoryPickerFragment; first() throws if none is attached.
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<CategoryPickerFragment>().first()
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Reads whatever ListAdapter the recycler holds and keeps only CategoryItem rows; a
            // missing adapter gives null.
            val items = (fragment.binding.recyclerCategories.adapter as? ListAdapter<*, *>)?.currentList?.filterIsInstance<CategoryItem>()
            // A non-empty list whose items all share parentId is the level asked for, and null
            // means top level. For example, after a tap on electronics the old rows still have a
            // null parent and fail the check until the child list arrives.
            if (!items.isNullOrEmpty() && items.all { it.parentId == parentId }) return items
            Thread.sleep(10)
        }
        // Returns null after 1000 rounds, about a minute, so the caller's assert fails with that
        // value.
        return null
    }

    /** The sync worker stores the country's catalogue; the picker goes from a top category to the one chosen, which it hands back. */
    @Test
    fun theSyncedCatalogueIsPickedFromTopCategoryToSubCategory() {
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        val io = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        // Builds WorkerParameters by hand with a random id, no input and run attempt 0, using io
        // both as the executor and as the task executor; the progress and foreground updaters
        // return futures that are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, io,
            WorkManagerTaskExecutor(io), factory, { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorkerWithDefaultFallback(app, SyncCategoriesWorker::class.java.name, params) as Worker
        // Runs doWork on io, and get() blocks the test until it returns.
        assertEquals(ListenableWorker.Result.success(), io.submit<ListenableWorker.Result> { worker.doWork() }.get())

        val picker = Robolectric.buildActivity(CategoryPickerActivity::class.java, Intent(app, CategoryPickerActivity::class.java)).setup().get()
        val top = shown(picker, null)
        // Compared as sets, so the order in which the list shows the categories does not matter.
        assertEquals(setOf("electronics", "home", "fashion", "vehicles"), top?.map { it.id }?.toSet())

        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<CategoryPickerFragment>().first()
        val recycler = fragment.binding.recyclerCategories
        // The position comes from the filtered CategoryItem list, so it matches the adapter
        // position only while the list has no other row types.
        recycler.findViewHolderForAdapterPosition(top!!.indexOfFirst { it.id == "electronics" })!!.itemView.performClick()
        val children = shown(picker, "electronics")
        assertEquals(setOf("phones", "computers"), children?.map { it.id }?.toSet())

        recycler.findViewHolderForAdapterPosition(children!!.indexOfFirst { it.id == "phones" })!!.itemView.performClick()
        // Choosing a category without children finishes the picker, so isFinishing marks the
        // result as set.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (picker.isFinishing) break
            Thread.sleep(10)
        }
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The chosen category's id comes back in extra_selected_category.
        assertEquals("phones", shadowOf(picker).resultIntent.getStringExtra("extra_selected_category"))
    }
}
