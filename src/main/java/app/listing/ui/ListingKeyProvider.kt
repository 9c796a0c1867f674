package app.listing.ui

import androidx.recyclerview.selection.ItemDetailsLookup

/**
 * Reads the holder's bound item, so it must be bound first.
 */
class ListingKeyProvider(private val holder: ListingViewHolder) : ItemDetailsLookup.ItemDetails<String>() {

    // Adapter position of the bound item
    override fun getPosition(): Int = holder.adapterPosition

    // Selection key: the listing id as text
    override fun getSelectionKey(): String? = holder.listingItem.id.toString()
}
