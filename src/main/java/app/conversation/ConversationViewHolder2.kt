/*
 * A recycler row holder over an address form binding that carries a pixel radius and an assignable
 * conversations item.
 */
package app.conversation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressFormBinding
import com.mypopsy.android.R

class ConversationViewHolder2(val binding: AddressFormBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Resolved once, when the holder is created.
     */
    val radius = itemView.resources.getDimensionPixelSize(R.dimen.radious_small)

    /**
     * Null until a caller sets it.
     */
    var item: ConversationsItem? = null
}
