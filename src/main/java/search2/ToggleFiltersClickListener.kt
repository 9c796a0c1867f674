/*
 * Click handler that makes the search activity show its suggestions on every tap.
 */
package search2

import android.view.View
import lanviria.search.results.SearchActivity

class ToggleFiltersClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) = activity.showSuggestions()
}
