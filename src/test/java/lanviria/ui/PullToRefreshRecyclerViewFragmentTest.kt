/*
 * Hosts a minimal PullToRefreshRecyclerViewFragment subclass in a plain FragmentActivity and
 * checks how setContentStatus and showRefresh drive its views. The subclass builds its layout in
 * code with the ids the test reads back. Its presenter sets LOADING as soon as the view is
 * attached, which is the starting state the first test asserts. In the cases checked, each status
 * shows one of the list, empty, loading and error views; the list is made INVISIBLE while the
 * other hidden views go GONE.
 */
package lanviria.ui

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.core.Mvp
import lanviria.core.persistence.Bundle as StateBundle
import lanviria.ui.common.view.LceView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PullToRefreshRecyclerViewFragmentTest {

    /**
     * A presenter with no state of its own; its one effect is setting LOADING when the view
     * attaches.
     */
    class ListPresenter : Mvp.Presenter<LceView> {
        override fun onCreate(savedState: StateBundle?) {}
        override fun onViewAttached(view: LceView) = view.setContentStatus(LceView.Status.LOADING)
        override fun onViewDetached() {}
        override fun onDestroy() {}
        override fun onSaveState(outState: StateBundle?) {}
    }

    class ListFragment : PullToRefreshRecyclerViewFragment<LceView, ListPresenter>(), LceView {
        /**
         * Builds the layout without XML. A SwipeRefreshLayout with id refresh wraps a RecyclerView
         * with the android list id, and it sits beside plain views carrying the empty, loading and
         * error ids that the status checks look up.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val context = inflater.context
            val root = FrameLayout(context)
            val refresh = SwipeRefreshLayout(context).apply { id = R.id.refresh }
            refresh.addView(RecyclerView(context).apply { id = android.R.id.list })
            root.addView(refresh)
            root.addView(View(context).apply { id = android.R.id.empty })
            root.addView(View(context).apply { id = R.id.loading })
            root.addView(View(context).apply { id = R.id.error })
            return root
        }

        override fun onRefresh() {}

        override fun onCreatePresenter() = ListPresenter()
    }

    /**
     * commitNow attaches the fragment synchronously, so requireView and the presenter's LOADING
     * status are already in place when start returns.
     */
    private fun start(): Pair<ListFragment, View> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ListFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment to fragment.requireView()
    }

    @Test
    fun eachStatusShowsItsViewAndHidesTheList() {
        val (fragment, root) = start()
        val list = root.findViewById<View>(android.R.id.list)!!
        val empty = root.findViewById<View>(android.R.id.empty)!!
        val loading = root.findViewById<View>(R.id.loading)!!
        val error = root.findViewById<View>(R.id.error)!!

        assertEquals(View.VISIBLE, loading.visibility)
        assertEquals(View.INVISIBLE, list.visibility)

        // EMPTY shows the empty view and keeps the list INVISIBLE rather than GONE, while loading
        // and error are GONE.
        fragment.setContentStatus(LceView.Status.EMPTY)
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.GONE, View.GONE),
            listOf(list, empty, loading, error).map { it.visibility })

        fragment.setContentStatus(LceView.Status.ERROR)
        assertEquals(listOf(View.INVISIBLE, View.GONE, View.GONE, View.VISIBLE),
            listOf(list, empty, loading, error).map { it.visibility })

        fragment.setContentStatus(LceView.Status.VISIBLE)
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE, View.GONE),
            listOf(list, empty, loading, error).map { it.visibility })
    }

    @Test
    fun refreshIndicatorFollowsShowRefresh() {
        val (fragment, root) = start()
        val refresh = root.findViewById<SwipeRefreshLayout>(R.id.refresh)!!

        // showRefresh maps straight onto the SwipeRefreshLayout's refreshing flag, both on and
        // off.
        fragment.showRefresh(true)
        assertTrue(refresh.isRefreshing)
        fragment.showRefresh(false)
        assertEquals(false, refresh.isRefreshing)
    }
}
