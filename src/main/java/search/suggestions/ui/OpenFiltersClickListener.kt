package search.suggestions.ui

import android.view.View
import app.view.util.hideKeyboard
import search2.SearchListener
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class OpenFiltersClickListener(
    private val fragment: SearchSuggestionsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Hides the keyboard, then opens the filters through the host activity. The cast throws
        // if the activity is not SearchListener.
        fragment.apply {
            binding.viewSearchBar.editSearch.apply {
                hideKeyboard()
            }
            (requireActivity() as SearchListener).onOpenFilters()
        }
    }
}
