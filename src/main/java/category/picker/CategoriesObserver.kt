/*
 * Renders the picker's category list into the fragment's recycler. Top-level categories get a
 * two-column grid and hide the primary control. Sub-categories get a single-column list and show
 * it. An adapter of the matching kind just receives the new list; otherwise a new adapter and
 * layout manager are installed.
 */
package category.picker

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.mypopsy.android.R
import app.category.CategoryItem
import logging.Logger2
import lanviria.category.picker.view.CategoryPickerFragment

internal class CategoriesObserver(private val fragment: CategoryPickerFragment) : Observer<List<CategoryItem>> {

    override fun onChanged(categories: List<CategoryItem>) {
        with(fragment) {
            // An empty list leaves the current adapter and its items as they were.
            if (categories.isEmpty()) {
                Logger2.root.logFormat("Received empty list")
                return@with
            }

            // Top-level categories (no parent) are shown as a grid, sub-categories as a list
            if (categories.random().parentId == null) {
                val adapter = binding.recyclerCategories.adapter
                binding.secondary.setTitle(R.string.label_categories)
                binding.primary.hide()

                // True for any installed non-list adapter; a null or list adapter falls through
                // and is replaced by a new grid.
                val first = adapter != null && adapter !is LinearCategoryAdapter
                if (first) {
                    if (adapter is GridCategoryAdapter) {
                        adapter.submitList(categories)
                    }
                } else {
                    GridCategoryAdapter(CategoryClickReferenceThird(this)).apply {
                        binding.recyclerCategories.layoutManager = GridLayoutManager(requireContext(), 2)
                        binding.recyclerCategories.adapter = this
                        submitList(categories)
                    }
                }
            } else {
                val adapter = binding.recyclerCategories.adapter
                binding.primary.show()

                val exists = adapter != null && adapter !is GridCategoryAdapter
                if (exists) {
                    if (adapter is LinearCategoryAdapter) {
                        adapter.submitList(categories)
                    }
                } else {
                    LinearCategoryAdapter(CategoryClickReferenceSecond(this)).apply {
                        binding.recyclerCategories.layoutManager = LinearLayoutManager(requireContext())
                        binding.recyclerCategories.adapter = this
                        submitList(categories)
                    }
                }
            }
        }
    }
}
