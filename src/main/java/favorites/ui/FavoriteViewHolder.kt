/*
 * Row holder whose only view is the ListingItemView card for one favorite.
 */
package favorites.ui

import androidx.recyclerview.widget.RecyclerView
import lanviria.widget.ListingItemView

class FavoriteViewHolder(val card: ListingItemView) : RecyclerView.ViewHolder(card)
