/*
 * RecyclerView adapter for paged favorites. Each row is a ListingItemView card marked on sale and
 * favorited. Taps on the card, its favorite icon and its chat icon become calls to the three
 * constructor callbacks. Binding fills the title, price, contacted flag and image.
 */
package favorites.ui

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import app.delivery.switchmaps.isValidPosition
import app.notifications.ItemDiffCallback
import com.bumptech.glide.RequestManager
import favorite.data.FavoriteItem
import keys.UserKey
import lanviria.listing.data.remote.ListingDtoLegacy
import lanviria.widget.ListingItemView

class FavoritesAdapter(
    val onOpenListing: (listingKey: UserKey<ListingDtoLegacy>) -> Unit,
    val onFavorite: (item: FavoriteItem) -> Unit,
    val onChat: (item: FavoriteItem, onContacted: () -> Unit, view: View) -> Unit,
    private val requestManager: RequestManager
) : PagedListAdapter<FavoriteItem, FavoriteViewHolder>(ItemDiffCallback(1)) {

    init {
        // Needed so RecyclerView uses getItemId to track rows across page updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val card = ListingItemView(parent.context, null).apply {
            state = ListingItemView.ListingState.ON_SALE
            setFavorite(true)
        }
        val holder = FavoriteViewHolder(card)
        // Listeners are set once per holder and read adapterPosition at click time, so a recycled
        // card acts on its current item. Clicks during removal or on not-yet-loaded placeholders
        // are dropped.
        card.setClickListener {
            if (isValidPosition(holder.adapterPosition)) {
                getItem(holder.adapterPosition)?.let { onOpenListing(it.listingKey) }
            }
        }
        card.setFavoriteListener {
            if (isValidPosition(holder.adapterPosition)) {
                getItem(holder.adapterPosition)?.let { onFavorite(it) }
            }
        }
        card.setChatListener {
            if (isValidPosition(holder.adapterPosition)) {
                getItem(holder.adapterPosition)?.let { item ->
                    onChat(item, {
                        // Passed to onChat to run once contact succeeds, updating both the model
                        // and the visible card without a rebind.
                        item.isContacted = true
                        card.setContacted(true)
                    }, it)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        getItem(position)?.let {
            with(holder.card) {
                setTitle(it.title)
                setPrice(it.price.toString())
                setContacted(it.isContacted)
                bindImage(it.listingImage, requestManager)
            }
        }
    }

    /**
     * A null placeholder item gives id 0, since Kotlin's null hashCode is 0.
     */
    override fun getItemId(position: Int) = getItem(position)?.listingKey.hashCode().toLong()
}
