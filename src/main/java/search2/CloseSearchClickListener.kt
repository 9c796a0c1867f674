/*
 * Click handler that asks the search activity to show its suggestions on each tap.
 */
package search2

import android.view.View
import lanviria.search.results.SearchActivity

class CloseSearchClickListener(private val activity: SearchActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.showSuggestions()
}
