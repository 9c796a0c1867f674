/*
 * Toolbar listener that runs onSettingsClick for the settings item and reports that click as
 * handled.
 */
package app.settings3

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.mypopsy.android.R

class SettingsMenuListener(
    context: Context,
    val onSettingsClick: () -> Unit
) : Toolbar.OnMenuItemClickListener {

    /**
     * A null item or any other id returns false, leaving the click to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem?) = when {
        item?.itemId == R.id.menu_settings -> true.also {
            onSettingsClick()
        }
        else -> false
    }
}
