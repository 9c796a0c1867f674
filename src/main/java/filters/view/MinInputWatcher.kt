/*
 * Checks the min price field after each edit and writes accepted values into the view model's
 * search filters. Empty text, or text for which isMinPriceBelowMax holds, is valid and clears the
 * field error. Any other text shows the invalid field error and leaves the filters untouched.
 */
package filters.view

import android.text.Editable
import android.text.TextWatcher
import app.search.filter.PriceFilter
import com.mypopsy.android.R

class MinInputWatcher(private val fragment: FiltersFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(editable: Editable?) {

        val text = editable?.toString()

        if (text != null) {
            // isMinPriceBelowMax is an extension declared in the fragment's scope, hence
            // with(fragment).
            val isValid = text.isEmpty() || with(fragment) { text.isMinPriceBelowMax() }

            fragment.binding.inputMin.error = if (isValid) null else fragment.getString(R.string.error_invalid_field)

            if (isValid) {
                // Valid text is empty or an Int; empty text clears the stored min.
                text.toIntOrNull().let { minNumber ->
                    fragment.viewModel.filters.value?.let { filters ->
                        val price = filters.priceFilter ?: PriceFilter()
                        // Nothing is written while the view model has no filters value.
                        fragment.viewModel.setSearchFilters(filters.copy(priceFilter = price.copy(min = minNumber)))
                    }
                }
            }
        }
    }
}
