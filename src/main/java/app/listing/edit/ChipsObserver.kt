/*
 * Rebuilds the category chip row each time the category list changes. It shows the row and clears
 * the flexbox found inside the fragment's nested bindings. Then it adds one titled chip per
 * category.
 */
package app.listing.edit

import androidx.lifecycle.Observer
import app.category.CategoryItem
import bindings.MultiBinding
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.chip.Chip
import com.mypopsy.android.R
import lanviria.listing.edit.view.EditListingFragment

class ChipsObserver(private val fragment: EditListingFragment) : Observer<List<CategoryItem>> {
    override fun onChanged(categories: List<CategoryItem>) {
        fragment.setCategoryChipsVisible(true)
        with(((fragment.binding.first as MultiBinding).first as MultiBinding).second as FlexboxLayout) {
            // Clearing first keeps repeated updates from piling up chips; an empty list leaves the
            // row visible but empty.
            removeAllViews()
            categories.forEachIndexed { index, category ->
                addView((fragment.layoutInflater.inflate(R.layout.layout_sell_chips, this, false) as Chip).apply {
                    text = category.title
                })
                // Separators go only between chips: three categories give chip, separator, chip,
                // separator, chip, which is five views.
                if (index != categories.size - 1) {
                    addView(
                        fragment.layoutInflater.inflate(
                            R.layout.view_category_separator, this, false
                        )
                    )
                }
            }
        }
    }
}
