/*
 * Click handler that passes its listing's key, rather than the variant name, to the holder's
 * onItemClick callback.
 */
package app.featured.view

import android.view.View
import app.listing.model.PublishedListing

internal class VariantClickListener(private val holder: VariantViewHolder, variantName: String, private val listing: PublishedListing) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onItemClick(listing.key)
    }
}
