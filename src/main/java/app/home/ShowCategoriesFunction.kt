/*
 * Toggles the category list against its loading placeholder and submits the list, even a null one,
 * to the adapter.
 */
package app.home

import android.view.View
import app.category.CategoryItem
import lanviria.home.home.view.HomeFragment

class ShowCategoriesFunction(private val receiver: HomeFragment) : Function1<List<CategoryItem>?, Unit> {

    override fun invoke(list: List<CategoryItem>?) {
        receiver.binding.layoutLoadingCategories.run {
            root.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
        // A null or empty list makes the recycler INVISIBLE rather than GONE, so it keeps its
        // layout space while the placeholder shows.
        receiver.binding.recyclerCategories.visibility = if (list.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        receiver.categoriesAdapter.submitList(list)
    }
}
