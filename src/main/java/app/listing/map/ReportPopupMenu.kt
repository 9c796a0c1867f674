/*
 * Popup menu with a single report action for a listing. showReportMenu inflates the menu, sends
 * the report item to onReport with the listing key, and then shows the popup.
 */
package app.listing.map

import android.content.Context
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.mypopsy.android.R

class ReportPopupMenu(val context: Context, view: View) : PopupMenu(context, view) {
    fun showReportMenu(listingKey: String, onReport: (String) -> Unit) {
        menuInflater.inflate(R.menu.menu_listing_detail, menu)
        setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Any item other than the report entry throws and names its resource entry.
                when (item.itemId) {
                    R.id.menu_report_listing -> onReport(listingKey)
                    else -> throw IllegalStateException(context.resources.getResourceEntryName(item.itemId) + " unknown")
                }
                // Returns true so the click counts as handled.
                return true
            }
        })
        show()
    }


}
