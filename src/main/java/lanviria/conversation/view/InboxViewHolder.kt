/*
 * Binds an InboxItem into an inbox list row, provides selection details keyed by the item id, and
 * offers a popup menu whose delete entry asks for confirmation before calling onDelete with the
 * bound id. The popup listener is installed once in init, while the row click and the visibility
 * of the progress indicator and menu button are set on every bind. The bound item is kept in
 * conversation so that the selection key and the delete confirmation use the item last bound to
 * this recycled view.
 */
package lanviria.conversation.view

import android.app.AlertDialog
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.databinding.ListitemInboxBinding
import lanviria.utils.setRoundImageUrl

class InboxViewHolder(
    private val binding: ListitemInboxBinding,
    private val onDelete: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until bind receives a non-null item, and is replaced on each later bind.
     */
    private var conversation : InboxItem? = null

    init {
        setPopupMenu()
    }

    /**
     * getSelectionKey uses !! on conversation, so these details must only be asked for after bind
     * has received a non-null item.
     */
    fun inboxDetails(): ItemDetailsLookup.ItemDetails<String> {
        return object : ItemDetailsLookup.ItemDetails<String>() {
            override fun getSelectionKey(): String? {
                return conversation!!.id
            }

            override fun getPosition(): Int {
                return adapterPosition
            }
        }
    }

    /**
     * A null item leaves the row exactly as it was last bound, and a null isSelected counts as not
     * selected.
     */
    fun bind(item: InboxItem?, isSelected: Boolean?) {
        item?.let {
            conversation = item
            itemView.isActivated = isSelected ?: false
            binding.txtTitle.text = item.title
            binding.txtSubtitle.text = item.subTitle
            binding.txtContent.text = item.lastMessage
            binding.txtDate.setReferenceTime(item.lastUpdated)
            binding.imgMain.setRoundImageUrl(item.mainImage.imagePath)
            binding.imgSecondary.setRoundImageUrl(
                item.secondaryImage.imagePath,
                R.drawable.bg_round_placeholder_dark
            )
            // The progress indicator and the more button are never visible together: a loading
            // item shows the indicator and hides the menu.
            binding.progressSyncing.visibility = if (item.isLoading) View.VISIBLE else View.GONE
            binding.btnMore.visibility = if (item.isLoading) View.GONE else View.VISIBLE

            // A recycled view may still hold the click listener from an earlier item, so a loading
            // item sets it to null to stop the row from opening a conversation.
            if (!item.isLoading) {
                binding.root.setOnClickListener {
                    ConversationActivity.start(itemView.context, item.id)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }

    private fun setPopupMenu() {
        binding.btnMore.setOnClickListener { view ->
            val popupMenu = PopupMenu(itemView.context, view)
            popupMenu.menuInflater.inflate(R.menu.menu_inbox, popupMenu.menu)

            popupMenu.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.item_delete -> {
                        showDeleteAlert()
                    }
                }
                // Returning false reports the menu click as not consumed, even after the delete
                // dialog has been shown.
                return@setOnMenuItemClickListener false
            }
            popupMenu.show()
        }
    }

    /**
     * The id is read when Yes is pressed, so it belongs to whatever item is bound at that moment;
     * if nothing was ever bound, onDelete is not called.
     */
    internal fun showDeleteAlert() {
        AlertDialog.Builder(itemView.context)
            .setTitle(R.string.title_delete_conversation_dialog)
            .setMessage(R.string.msg_delete_conversation)
            .setPositiveButton(android.R.string.yes) { _, _ ->
               conversation?.run { onDelete(id) }
            }
            .setNegativeButton(android.R.string.no, null)
            .create()
            .show()
    }
}
