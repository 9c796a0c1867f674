/*
 * Click handler bound to one filter chip: a tap passes that filter to the view holder's filter
 * callback.
 */
package search2

import android.view.View
import app.search.filter.Filter

class FilterClickListener(
    private val viewHolder: FilterViewHolder,
    private val filter: Filter
) : View.OnClickListener {

    override fun onClick(v: View?) = viewHolder.onFilterClick(filter)
}
