/*
 * Every value of type calls the same handler, and the handler's Boolean is returned as the menu
 * click result.
 */
package app.conversation

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class MenuItemClickListener(
    private val handler: (MenuItem) -> Boolean,
    private val type: Int
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (type) {
        0 -> handler(item)
        1 -> handler(item)
        else -> handler(item)
    }
}
