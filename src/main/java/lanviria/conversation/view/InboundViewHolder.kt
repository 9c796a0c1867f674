/*
 * Fills a received-message row from a ConversationItem, and a tap on the profile picture passes
 * the item's recipient key to the supplied listener.
 */
package lanviria.conversation.view

import android.view.View
import lanviria.databinding.ItemMessageLeftBinding
import lanviria.models.Key
import lanviria.models.core.User
import lanviria.utils.setRoundImageUrl

class InboundViewHolder(private val binding: ItemMessageLeftBinding, private val userListener: (Key<User>) -> Unit) : ConversationViewHolder(binding) {

    override fun bind(conversationItem: ConversationItem?) {
        // A null item leaves every view as it was.
        if (conversationItem != null) {
            binding.txtMessage.text = conversationItem.message
            binding.imgProfile.setOnClickListener {
                userListener.invoke(conversationItem.recipientKey)
            }
            if (conversationItem.imageUrl != null) {
                binding.imgProfile.visibility = View.VISIBLE
                binding.imgProfile.setRoundImageUrl(conversationItem.imageUrl)
            } else {
                // INVISIBLE keeps the picture's space, so messages without an image stay aligned
                // with those that have one.
                binding.imgProfile.visibility = View.INVISIBLE
            }
            if (conversationItem.messageDate != null) {
                binding.txtTime.text = conversationItem.messageDate
                binding.txtTime.visibility = View.VISIBLE
            } else {
                // GONE removes the time row's space entirely when there is no date.
                binding.txtTime.visibility = View.GONE
            }
        }
    }

}
