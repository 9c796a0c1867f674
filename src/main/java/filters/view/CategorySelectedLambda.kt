/*
 * Reacts to a spinner position by writing the chosen category into the view model's filter state,
 * replacing only the category filter.
 */
package filters.view

import android.widget.Spinner
import app.category.CategoryItem
import app.extensions.requireValue
import app.search.filter.CategoryFilter

class CategorySelectedLambda(
    private val spinner: Spinner,
    private val fragment: FiltersFragment
) : ((Int) -> Unit) {

    override fun invoke(position: Int) {

        // Position 0 is skipped, so selecting it leaves the current category filter unchanged.
        if (position > 0) {

            // A row that is not a CategoryItem is ignored.
            val item = spinner.getItemAtPosition(position) as? CategoryItem

            if (item != null) {

                val filters = fragment.viewModel.filtersState.requireValue()

                fragment.viewModel.filtersState.value =
                    filters.copy(
                        categoryFilter = CategoryFilter(
                            categoryId = item.id,
                            categoryName = item.title
                        )
                    )
            }
        }
    }
}
