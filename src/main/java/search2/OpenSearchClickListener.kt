/*
 * Click handler that opens the filters screen through the search activity's static showFilters
 * entry.
 */
package search2

import android.view.View
import lanviria.search.results.SearchActivity

class OpenSearchClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) = SearchActivity.showFilters(activity)
}
