/*
 * Holds a listing card binding, rooted at its card, with the callback that click handlers call.
 */
package detail.support

import androidx.recyclerview.widget.RecyclerView
import databinding.ViewSimpleListingBinding
import lanviria.database.room.models.SimpleListing

class ListingViewHolder(
    val binding: ViewSimpleListingBinding,
    val onListingClick: (SimpleListing) -> Unit
) : RecyclerView.ViewHolder(binding.cardRoot)
