/*
 * Remove-button handler that passes the history item's text, not the item itself, to the callback.
 */
package search.suggestions.ui

import android.view.View
import search.suggestions.model.SearchHistoryItem

class HistoryItemRemoveClickListener(
    private val callback: (String) -> Unit,
    private val item: SearchHistoryItem
) : View.OnClickListener {

    override fun onClick(view: View?) {
        callback.invoke(item.text)
    }
}
