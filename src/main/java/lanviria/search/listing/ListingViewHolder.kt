/*
 * Binds a search result row for a listing the user doesn't own: title, formatted price, and three
 * action buttons whose visibility follows the listing's delivery state and the hideActions flag.
 * Each bind installs fresh click listeners that capture the current listing, so a recycled row
 * reports the item it now shows. Those listeners call back into this holder's callback properties.
 */
package lanviria.search.listing

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui.binding.ListitemSearchResultBinding
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R
import currency.CurrencyFormatter
import lanviria.extensions.itemContext
import search.SearchResultItem

class ListingViewHolder(
    internal val binding: ListitemSearchResultBinding,
    internal val onSearchResultClick: (String) -> Unit,
    internal val onFavoriteClick: (SearchResultItem, Boolean) -> Unit,
    internal val onChatClick: (SearchResultItem, View) -> Unit,
    internal val onCreateDeliveryClick: (SearchResultItem) -> Unit,
    private val hideActions: Boolean,
) : SearchResultViewHolder(
    binding.root,
    binding.imgListing,
) {

    override fun bind(listing: SearchResultItem, animate: Boolean) {
        super.bind(listing, animate)
        binding.txtTitle.text = listing.title
        binding.txtPrice.text = CurrencyFormatter.formatPrice(listing.price)
        (binding.btnFavorite as MaterialButton).run {
            this.setOnClickListener(FavoriteClickListener(this, this@ListingViewHolder, listing, animate))
            // The animate flag also sets whether the favorite button is checkable, so with
            // animation off the button cannot be toggled.
            this.isCheckable = animate
            // Favorite is hidden for listings valid for delivery, where the create-delivery button
            // is shown instead.
            this.isVisible = !listing.isValidForDelivery && !hideActions
            this.isChecked = listing.isFavorite
        }
        // Chat tints reflect whether a conversation already exists: blue shades when it does, gray
        // shades otherwise.
        val backgroundTint = when (listing.hasConversationId) {
            true -> ContextCompat.getColorStateList(itemContext, R.color.robin_egg_blue_alpha_60)
            false -> ContextCompat.getColorStateList(itemContext, R.color.gray_04)
        }
        val iconTint = (binding.btnChat as MaterialButton).iconTint
        val chatIconTint = when (listing.hasConversationId) {
            true -> ContextCompat.getColorStateList(itemContext, R.color.robin_egg_blue)
            false -> ContextCompat.getColorStateList(itemContext, R.color.gray_03)
        }
        binding.btnChat.run {
            this.backgroundTintList = backgroundTint
            this.iconTint = chatIconTint
            this.isChecked = listing.conversationId != null
            this.isVisible = !hideActions
            this.setOnClickListener(ChatClickListener(this@ListingViewHolder, backgroundTint, chatIconTint, listing))
        }
        (binding.btnCreateDelivery as MaterialButton).run {
            this.setOnClickListener(CreateDeliveryClickListener(this@ListingViewHolder, listing))
            this.isGone = !listing.isValidForDelivery
        }
        // Tapping anywhere on the row opens the listing by key through SearchResultClickListener.
        binding.root.setOnClickListener(SearchResultClickListener(this, listing))
    }

}
