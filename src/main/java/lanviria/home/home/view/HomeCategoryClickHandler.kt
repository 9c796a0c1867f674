/*
 * Opens search for a tapped category, using filters built from the category's id and title.
 */
package lanviria.home.home.view

import app.category.CategoryItem
import lanviria.search.results.SearchActivity

class HomeCategoryClickHandler(private val fragment: HomeFragment) : (CategoryItem) -> Unit {

    override fun invoke(item: CategoryItem) {
        val filters = fragment.searchFiltersFactory.fromCategory(item.id, item.title)
        SearchActivity.start(fragment.requireContext(), filters, false)
    }
}
