package app.listing.ui

import j1.q_2

/**
 * Reads the holder's bound item, so it must be bound first.
 */
class ListingKeyProvider(private val holder: ListingViewHolder) : q_2.a_2<Any>() {

    // Adapter position of the bound item
    override fun a(): Int = holder.adapterPosition

    // Selection key: the listing id as text
    override fun b(): Any? = holder.listingItem.id.toString()
}
