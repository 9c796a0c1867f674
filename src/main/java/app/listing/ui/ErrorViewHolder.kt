/*
 * Binds a failed row: the title, a try-again button that passes the item to tryAgainCallback, a
 * row tap that does nothing, and an image that is always color-filtered.
 */
package app.listing.ui

import com.mypopsy.android.R
import app.ui.binding.ActionItemBinding
import com.bumptech.glide.RequestManager
import lanviria.extensions.getColor
import user.listing.model.UserListingItem

class ErrorViewHolder(
    val binding: ActionItemBinding,
    private val tryAgainCallback: (UserListingItem) -> Unit,
) : ListingViewHolder(binding.root, null) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        binding.txtTitle.text = item.title
        binding.button.setOnClickListener { tryAgainCallback.invoke(item) }
        loadImage(item, requestManager, true)
            .into(binding.image)
    }

    /**
     * Recomputed on every read rather than cached; this is the tint that loadImage's color filter
     * applies.
     */
    override val backgroundColor: Int
        get() = getColor(itemView.context, R.color.thunderbird_alpha_20)
}
