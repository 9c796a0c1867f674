/*
 * Submits the fragment's search text when the keyboard's search action fires.
 */
package search.suggestions.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SearchEditorActionListener(
    private val fragment: SearchSuggestionsFragment
) : TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the search action. Any other action returns false, so the
        // TextView applies its default handling.
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SearchSuggestionsFragment.submitSearchText(fragment)
            true
        } else {
            false
        }
    }
}
