package app.conversation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListingDetailBinding
import com.mypopsy.android.R

/**
 * The item view is the binding's constraintRoot. The binding stays public so the adapter can fill
 * it directly.
 */
class ConversationViewHolder(
    val binding: ListingDetailBinding
) : RecyclerView.ViewHolder(binding.constraintRoot) {

    val radius = itemView.resources.getDimensionPixelSize(R.dimen.radious_small)

    /**
     * Null until bound; the key provider requires it non-null.
     */
    var item: ConversationsItem? = null
}
