/*
 * Fills an outgoing message row with the message text and a status line, or hides that line when
 * there is no status to show.
 */
package lanviria.conversation.view

import android.view.View
import com.mypopsy.android.R
import lanviria.databinding.ItemMessageRightBinding

class OutboundViewHolder(
    private val binding: ItemMessageRightBinding
) : ConversationViewHolder(binding) {

    override fun bind(conversationItem: ConversationItem?) {
        conversationItem?.let {
            binding.txtMessage.text = it.message
            // Order sets priority, so sending wins over error and error wins over the date; for
            // example, an item that is both isSending and isError shows the sending text.
            when{
                it.isSending -> {
                    binding.txtTime.setText(R.string.message_status_sending)
                    binding.txtTime.visibility = View.VISIBLE
                }
                it.isError -> {
                    binding.txtTime.setText(R.string.message_status_send_error)
                    binding.txtTime.visibility = View.VISIBLE
                }
                it.messageDate != null -> {
                    binding.txtTime.text = it.messageDate
                    binding.txtTime.visibility = View.VISIBLE
                }
                else -> {
                    // This case is reached only when the item is neither sending nor failed and
                    // has no date.
                    binding.txtTime.visibility = View.GONE
                }
            }
        }
    }
}
