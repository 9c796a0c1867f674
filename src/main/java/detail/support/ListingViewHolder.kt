package detail.support

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BoletoCardBinding
import lanviria.database.room.models.SimpleListing

/**
 * Card holder. onListingClick receives the listing tapped on this card.
 */
class ListingViewHolder(
    val binding: BoletoCardBinding,
    val onListingClick: (SimpleListing) -> Unit
) : RecyclerView.ViewHolder(binding.cardRoot)
