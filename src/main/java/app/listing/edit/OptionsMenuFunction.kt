/*
 * Wraps the fragment's onOptionsItemSelected as a (MenuItem) -> Boolean function and returns its
 * result unchanged.
 */
package app.listing.edit

import android.view.MenuItem
import lanviria.listing.edit.view.EditListingFragment

class OptionsMenuFunction(private val editFragment : EditListingFragment) : (MenuItem) -> Boolean {
    override fun invoke(item: MenuItem): Boolean {
        return editFragment.onOptionsItemSelected(item)
    }
}
