/*
 * Click handler that removes the keywords from the current filters, passes that copy to the
 * activity, and then empties the search text.
 */
package search2

import android.view.View
import lanviria.search.results.SearchActivity

class ResetFiltersClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // This throws IllegalStateException if the filters are still null.
        checkNotNull(activity.viewModel.filters.value).copy(keyWords = null)
            .let(activity::onResult)
            .also { activity.clearSearchText() }
    }
}
