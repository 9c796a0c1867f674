/*
 * Each time the observed event fires, shows a short snackbar on the fragment's root view saying a
 * delivery is in progress; the value is ignored.
 */
package app.listings.view

import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import lanviria.home.listings.view.ListingsFragment

internal class DeliveryInProgressObserver(private val fragment: ListingsFragment) : Observer<Unit> {
    override fun onChanged(value: Unit?) {
        Snackbar.make(fragment.binding.root, R.string.message_delivery_in_progress, Snackbar.LENGTH_SHORT).show()
    }
}
