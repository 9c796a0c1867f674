/*
 * Base holder for conversation list rows; subclasses bind one ConversationItem to the bound view.
 */
package lanviria.conversation.view

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class ConversationViewHolder(dataBinding: ViewDataBinding) :
    RecyclerView.ViewHolder(dataBinding.root) {
    abstract fun bind(conversationItem: ConversationItem)
}
