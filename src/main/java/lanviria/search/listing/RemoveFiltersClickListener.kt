/*
 * On click, records the empty-state interaction for item and only then calls reset on the
 * fragment's view model.
 */
package lanviria.search.listing

import android.view.View
import lanviria.search.results.view.SearchFragment
import search.SearchState

class RemoveFiltersClickListener(
    val fragment: SearchFragment,
    val item: SearchState
) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.trackEmptyStateShown(item)
        fragment.viewModel.reset()
    }
}
