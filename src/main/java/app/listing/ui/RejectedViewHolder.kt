/*
 * Binds a rejected listing. The button passes the item to editCallback, tapping the title shows a
 * short toast with the rejection reason, and the image is filtered with this class's
 * backgroundColor.
 */
package app.listing.ui

import android.widget.Toast
import app.ui.binding.ActionItemBinding
import com.mypopsy.android.R
import com.bumptech.glide.RequestManager
import lanviria.extensions.getColor
import lanviria.listing.data.remote.RejectionReason
import user.listing.model.UserListingItem

class RejectedViewHolder(
    val binding: ActionItemBinding,
    private val editCallback: (UserListingItem) -> Unit,
    clickCallback: (UserListingItem) -> Unit
) : ListingViewHolder(binding.root, clickCallback) {

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        binding.txtTitle.text = item.title
        binding.button.setOnClickListener { editCallback.invoke(item) }
        binding.txtTitle.setOnClickListener {
            // The reason is read when the title is tapped, not at bind, so a null rejectionReason
            // throws IllegalStateException only on that tap. A tap elsewhere on the row still goes
            // to clickCallback.
            val message = when (checkNotNull(item.rejectionReason)) {
                RejectionReason.UNKNOWN -> "Unknown error"
                RejectionReason.INNAPROPIATE -> itemView.context.resources.getString(R.string.rejection_reason_innapropiate)
                RejectionReason.DUPLICATED -> itemView.context.resources.getString(R.string.rejection_reason_duplicated)
                RejectionReason.NO_IMAGES -> itemView.context.resources.getString(R.string.rejection_reason_images)
                RejectionReason.ADULT -> itemView.context.resources.getString(R.string.rejection_reason_adult)
                RejectionReason.VIOLENT -> itemView.context.resources.getString(R.string.rejection_reason_adult)
            }
            Toast.makeText(itemView.context, message, Toast.LENGTH_SHORT).show()
        }
        loadImage(item, requestManager, true)
            .into(binding.image)
    }

    /**
     * Read by loadImage's color filter on each access; it replaces the base class's lazy default.
     */
    override val backgroundColor: Int
        get() = getColor(itemView.context, R.color.thunderbird_alpha_40)
}
