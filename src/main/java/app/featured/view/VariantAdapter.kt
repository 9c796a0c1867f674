/*
 * Shows variant names from a map of name to listing as button rows, and selects the button whose
 * listing key equals selectedVariant. Setting either property redraws every row. A click sends the
 * listing key, not the variant name, to onVariantClick through VariantClickListener and
 * VariantViewHolder.
 */
package app.featured.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listing.model.PublishedListing
import app.ui.binding.SingleViewHolder
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R

internal class VariantAdapter(
        private val inflater: LayoutInflater,
        private val onVariantClick: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Button order follows the map's iteration order, and null means no rows.
     */
    var listings: Map<String, PublishedListing>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedVariant: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = listings?.size ?: 0

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VariantViewHolder

        // The key and value lists are indexed at the same position, so each name pairs with its
        // own listing.
        val variant = checkNotNull(listings).keys.toList()[position]
        val listing = checkNotNull(listings).values.toList()[position]

        val selected = selectedVariant
        with(holder.binding.view as MaterialButton) {
            text = variant
            setOnClickListener(VariantClickListener(holder, variant, listing))
            isSelected = listing.key == selected
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_featured_filter, parent, false)
        // The inflated layout root must be a MaterialButton, or this cast throws.
        return VariantViewHolder(SingleViewHolder(view as MaterialButton), onVariantClick)
    }
}
