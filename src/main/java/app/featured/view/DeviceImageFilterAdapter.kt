/*
 * Shows devices from a map of device name to listing as image-and-label rows, and marks the row
 * whose listing key matches selectedDevice. Setting either property redraws every row. A click on
 * a row sends that row's listing key, not its device name, to onDeviceClick through
 * DeviceFilterClickListener and DeviceFilterViewHolder.
 */
package app.featured.view

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listing.model.PublishedListing
import app.ui.binding.LinearItemBinding
import com.mypopsy.android.R
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide

class DeviceImageFilterAdapter(
        private val inflater: LayoutInflater,
        private val onDeviceClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row order follows the map's iteration order, and null shows no rows.
     */
    var listings: Map<String, PublishedListing>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * This is compared against listing keys, not against the map's device names.
     */
    var selectedDevice: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = listings?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DeviceFilterViewHolder

        // Both lists are rebuilt on every bind and read at the same position, so each name stays
        // paired with its listing; for example, {"A"→L1, "B"→L2} at position 1 gives "B" and L2.
        val device = checkNotNull(listings).keys.toList()[position]
        val listing = checkNotNull(listings).values.toList()[position]

        val selected = selectedDevice
        with(holder.binding) {
            // first() throws NoSuchElementException if the listing has no images.
            Glide.with(holder.itemView.context)
                    .load(listing.images.first().url)
                    .into(icon)

            container.setOnClickListener(DeviceFilterClickListener(holder, listing))
            label.text = device
            container.isSelected = listing.key == selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_feaured_device_image_filter, parent, false)
        // id of the first child view that could not be found
        var missingId = R.id.img_device
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.img_device)
        if (icon != null) {
            missingId = R.id.txt_filter
            val label = ViewBindings.findChildViewById<TextView>(view, R.id.txt_filter)
            if (label != null) {
                // The layout root must be a LinearLayout, or this cast throws ClassCastException.
                val binding = LinearItemBinding(view as LinearLayout, icon, label, 0)
                return DeviceFilterViewHolder(binding, onDeviceClick)
            }
        }
        // The message names img_device or txt_filter, whichever lookup failed first.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
