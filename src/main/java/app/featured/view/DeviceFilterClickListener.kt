/*
 * Click handler that passes its listing's key to the holder's onImageClick callback, which
 * DeviceImageFilterAdapter fills with onDeviceClick.
 */
package app.featured.view

import android.view.View
import app.listing.model.PublishedListing

internal class DeviceFilterClickListener(private val holder: DeviceFilterViewHolder,
                                         private val listing: PublishedListing) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onImageClick(listing.key)
    }
}
