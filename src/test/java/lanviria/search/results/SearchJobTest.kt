/*
 * Runs search flows from the home screen under Robolectric on a device set to Brazilian Portuguese
 * and, for the whole class, the São Paulo time zone: a typed query, a tapped category, and a
 * dragged filters sheet. Each screen is built from the intent the previous one started, and
 * waitFor and idleUntil poll until a fragment is resumed or a view holds the expected content. Two
 * checks cover a fragment with another screen through coverAndReturn and come back, to see its new
 * view show the same state.
 */
package lanviria.search.results

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mypopsy.android.R
import filters.view.FiltersBottomSheetCallback
import filters.view.FiltersFragment
import java.time.Duration
import java.util.TimeZone
import lanviria.HomeActivity
import lanviria.background.SyncCategoriesWorker
import lanviria.home.home.view.HomeFragment
import lanviria.search.results.view.SearchFragment
import lanviria.search.suggestions.view.SearchSuggestionsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.coverAndReturn
import testsupport.idleUntil
import testsupport.runQueuedWork
import testsupport.waitFor

/** A device in Brazil, where the backend stand-in's listings are. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class SearchJobTest {

    /** The home search box opens search: a query typed in the suggestions is searched, and is suggested when search opens again. */
    @Test
    fun aTypedQueryShowsItsListingsAndIsSuggestedNextTime() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // setup() takes the activity to resumed; the feed fragment can resume later, which is why
        // it is waited for.
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // The block gives null until the fragment is resumed, so its binding is used only once its
        // view exists.
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        feed.binding.toolbar.searchForeground.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val suggestions = waitFor { search.supportFragmentManager.fragments.filterIsInstance<SearchSuggestionsFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        suggestions.binding.viewSearchBar.editSearch.setText("table")
        // The search editor action submits the query as the keyboard's search key would.
        suggestions.binding.viewSearchBar.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        // A hard cast: the results fragment must be in its container once the query has been
        // submitted.
        val results = search.supportFragmentManager.findFragmentById(search.binding.containerRecycler.id) as SearchFragment
        // The block gives null until exactly this list is shown, so the wait continues through
        // partial loads.
        val titles = waitFor { results.resultsAdapter.snapshot().items.map { it.title }.takeIf { it == listOf("Wooden table") } }
        assertEquals(listOf("Wooden table"), titles)

        // The same feed's search box starts a second SearchActivity, where the saved query should
        // now be offered.
        feed.binding.toolbar.searchForeground.performClick()
        val again = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val suggested = waitFor {
            again.supportFragmentManager.fragments.filterIsInstance<SearchSuggestionsFragment>().firstOrNull()
                ?.suggestionsAdapter?.currentList?.map { it.text }?.takeIf { it.isNotEmpty() }
        }
        // The query typed before is the one suggestion.
        assertEquals(listOf("table"), suggested)

        // A query that matches no listing shows the empty state once its search has loaded.
        val none = again.supportFragmentManager.fragments.filterIsInstance<SearchSuggestionsFragment>().first()
        none.binding.viewSearchBar.editSearch.setText("submarine")
        none.binding.viewSearchBar.editSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val empty = again.supportFragmentManager.findFragmentById(again.binding.containerRecycler.id) as SearchFragment
        // The empty view becomes visible only after this search has loaded with no results.
        idleUntil { empty.viewEmptyBinding.root.isVisible }
        assertEquals(true, empty.viewEmptyBinding.root.isVisible)

        // Back from a screen that covered them, the empty state shows again in the new view.
        coverAndReturn(again.supportFragmentManager, again.binding.containerRecycler.id)
        // Checks that binding.viewEmpty has no parent and that the empty view is shown on screen
        // in the fragment's recreated view.
        val emptyShown = { empty.binding.viewEmpty.parent == null && empty.viewEmptyBinding.root.isShown }
        idleUntil(emptyShown)
        assertEquals(true, emptyShown())
    }

    /** A category tapped on the home feed is searched with its category: only that category's listings are shown. */
    @Test
    fun aCategoryTappedOnTheHomeFeedShowsOnlyItsListings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // Runs the queued category sync so the feed has categories to list.
        runQueuedWork(SyncCategoriesWorker::class.java)
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        // "Eletrônicos" is the category label under the pt-rBR configuration; clicking its row
        // starts a search.
        waitFor { feed.binding.recyclerCategories.children.firstOrNull { it.findViewById<TextView>(R.id.txt_title)?.text == "Eletrônicos" } }!!.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()

        val results = waitFor { search.supportFragmentManager.findFragmentById(search.binding.containerRecycler.id) as? SearchFragment }!!
        val expected = listOf("Laptop 14 inch", "Phone 12 128GB")
        // Reads titles from the rows the RecyclerView has laid out, so the check is what is on
        // screen, in order.
        val shown = { results.binding.recyclerSearchResults.children.mapNotNull { it.findViewById<TextView>(R.id.txt_title)?.text?.toString() }.toList() }
        idleUntil { shown() == expected }
        assertEquals(expected, shown())

        // Another screen covers the results from the back stack; back shows them again in a new view.
        coverAndReturn(search.supportFragmentManager, search.binding.containerRecycler.id)
        // The same titles in the same order in the recreated view.
        idleUntil { shown() == expected }
        assertEquals(expected, shown())
    }

    /** While the filters sheet is dragged, its buttons fade out below halfway to hidden and stay out, and fade back in above it. */
    @Test
    fun theFiltersButtonsFadeOutBelowHalfwayWhileDraggedAndBackInAbove() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
            .binding.toolbar.searchForeground.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val filters = waitFor {
            // The click is inside the wait, so it is repeated on every poll until the fragment
            // tagged "FiltersFragment" is resumed.
            search.binding.viewSearchBar.btnFilters.performClick()
            (search.supportFragmentManager.findFragmentByTag("FiltersFragment") as FiltersFragment?)?.takeIf { it.isResumed }
        }!!
        val sheet = filters.requireDialog().findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        // A callback built here over the same dialog and binding, driven by hand instead of by a
        // real drag.
        val callback = FiltersBottomSheetCallback(filters.requireDialog(), filters.binding)
        // The dragging state is set first, as the fade rules under test are those applied while
        // dragged.
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_DRAGGING)

        // Slide offsets run from -1 at hidden to 0 at collapsed: -0.6 is past halfway to hidden
        // and fades out, -0.7 stays out, 0 fades back in; idling a second lets each fade finish
        // before alpha is read.
        val alphas = listOf(-0.6f, -0.7f, 0f).map { offset ->
            callback.onSlide(sheet, offset)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            filters.binding.containerButtons.alpha
        }
        assertEquals(listOf(0f, 0f, 1f), alphas)
    }

    companion object {
        /**
         * Read when the class loads, before inBrazil changes the default, so back() can restore
         * it.
         */
        private val zone = TimeZone.getDefault()

        @BeforeClass
        @JvmStatic
        fun inBrazil() = TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"))

        @AfterClass
        @JvmStatic
        fun back() = TimeZone.setDefault(zone)
    }
}
