/*
 * Opens the filters screen with the view model's current filters on any filter click; the clicked
 * filter itself is ignored.
 */
package lanviria.search.results

import app.extensions.requireValue
import app.search.filter.Filter
import filters.view.FiltersFragment

class FilterClickHandler(private val activity: SearchActivity) : (Filter) -> Unit {
    override fun invoke(filter: Filter) {
        FiltersFragment.show(
            activity.supportFragmentManager,
            activity.viewModel.filters.requireValue()
        )
    }
}
