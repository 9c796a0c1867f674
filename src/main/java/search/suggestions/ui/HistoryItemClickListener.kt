/*
 * Click handler for a history row that passes the row's text to the supplied callback.
 */
package search.suggestions.ui

import android.view.View
import search.suggestions.model.SearchHistoryItem

class HistoryItemClickListener(
    private val callback: (String) -> Unit,
    private val item: SearchHistoryItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke(item.text)
    }
}
