/*
 * Copies the price from each state update into the fragment's price field. It also copies the
 * currency when one is present.
 */
package app.listing

import androidx.lifecycle.Observer
import app.listing3.SubmitListingItem

class PriceObserver(private val fragment: PriceFragment) : Observer<SubmitListingItem?> {

    override fun onChanged(item: SubmitListingItem?) {
        // A null item throws here because of the non-null assertion.
        val price = item!!.price
        val currency = item.currency
        fragment.binding.txtPrice.setPrice(price)
        currency?.let{
            fragment.binding.txtPrice.setCurrency(currency)
        }

    }
}
