/*
 * Each time the observed event fires, shows a short snackbar on the fragment's root view saying a
 * listing could not be restored.
 */
package app.listings.view

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import lanviria.home.listings.view.ListingsFragment

internal class RestoreErrorObserver(private val fragment: ListingsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        Snackbar.make(fragment.binding.root, R.string.error_cannot_restore_listing, Snackbar.LENGTH_SHORT).show()
    }
}
