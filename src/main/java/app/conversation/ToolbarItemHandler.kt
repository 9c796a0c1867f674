/*
 * Handles toolbar clicks on the conversations screen.
 */
package app.conversation

import android.content.Intent
import android.view.MenuItem
import com.mypopsy.android.R
import lanviria.conversation.view.ConversationsFragment
import lanviria.delivery.list.view.DeliveriesActivity

internal class ToolbarItemHandler(private val fragment: ConversationsFragment) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean = when (item.itemId) {
        // The orders item opens DeliveriesActivity and returns true to mark the click as handled;
        // any other item returns false, so other handlers can take it.
        R.id.menu_orders -> {
            val context = fragment.requireContext()
            context.startActivity(Intent(context, DeliveriesActivity::class.java))
            true
        }
        else -> false
    }
}
