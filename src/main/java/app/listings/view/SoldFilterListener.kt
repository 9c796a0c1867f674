package app.listings.view

import android.view.View
import lanviria.home.listings.view.ListingsFragment
import lanviria.listing.usecase.ListingFilter

class SoldFilterListener(
    private val fragment: ListingsFragment
) : View.OnClickListener {
    /**
     * Applies the SOLD filter through the fragment's shared selectFilterAt handler.
     */
    override fun onClick(view: View) {
        fragment.selectFilterAt(view, ListingFilter.SOLD)
    }
}
