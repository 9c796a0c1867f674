/*
 * Paged adapter for a chat message list with two row layouts. Items whose isMine is false are
 * shown on the left with a profile image, and their holder receives the user-key listener. All
 * other items are shown on the right, where a sending or error status takes the place of the time.
 * getItemViewType picks the layout from the item, onCreateViewHolder inflates and checks the
 * matching layout, and onBindViewHolder works out the type again to cast the holder and fill it.
 * Items are matched by messageId, which also serves as the stable id.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.conversation.BoundClickListener
import app.conversation.ConversationItem
import app.conversation.ConversationViewHolder
import app.conversation.UserViewHolder
import app.delivery.switchmaps.setRoundImageUrl
import app.ui.binding.AddressItemBinding
import app.ui.binding.ListingDetailBinding
import keys.UserKey
import com.mypopsy.android.R
import paging.PagedItemAdapter
import lanviria.backend.model.User
import androidx.viewbinding.ViewBindings

internal class MessageListAdapter(
    private val listener: (UserKey<User>) -> Unit,
) : PagedItemAdapter<ConversationItem, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    init {
        setHasStableIds(true)
    }

    /**
     * The value returned by super.getItemId is not used; the id is the item's messageId, or the
     * position when the item is null.
     */
    override fun getItemId(position: Int) = super.getItemId(position).let { getItem(position)?.messageId ?: position.toLong() }

    override fun getItemViewType(position: Int): Int {
        // Only an explicit false goes to the left; true and a null item, such as a placeholder,
        // both give the right layout.
        return if (getItem(position)?.isMine == false) {
            VIEWTYPE_LEFT
        } else {
            VIEWTYPE_RIGHT
        }
    }

    /**
     * Each layout is checked view by view, and the resource name of the first absent view goes
     * into the exception.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Id reported when a required child view is missing from the inflated layout
        var missingId = R.id.txt_time
        when (viewType) {
            VIEWTYPE_LEFT -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message_left, parent, false)
                val layout = view as ConstraintLayout
                val imgProfile = ViewBindings.findChildViewById<ImageView>(view, R.id.img_profile)
                if (imgProfile != null) {
                    val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.txt_message)
                    if (txtMessage != null) {
                        val txtTime = ViewBindings.findChildViewById<TextView>(view, R.id.txt_time)
                        if (txtTime != null) {
                            // Left rows get a UserViewHolder that also holds the listener; right
                            // rows below get a ConversationViewHolder without it.
                            return UserViewHolder(
                                AddressItemBinding(layout, layout, imgProfile, txtMessage, txtTime, 0),
                                listener
                            )
                        }
                    } else {
                        missingId = R.id.txt_message
                    }
                } else {
                    missingId = R.id.img_profile
                }
                // Reached only when a lookup returned null; missingId was set in the branch that
                // failed.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            VIEWTYPE_RIGHT -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_message_right, parent, false)
                val layout = view as ConstraintLayout
                val guideline = ViewBindings.findChildViewById<Guideline>(view, R.id.guideline)
                if (guideline != null) {
                    val txtMessage = ViewBindings.findChildViewById<TextView>(view, R.id.txt_message)
                    if (txtMessage != null) {
                        val txtTime = ViewBindings.findChildViewById<TextView>(view, R.id.txt_time)
                        if (txtTime != null) {
                            return ConversationViewHolder(
                                ListingDetailBinding(layout, layout, guideline, txtMessage, txtTime)
                            )
                        }
                    } else {
                        missingId = R.id.txt_message
                    }
                } else {
                    missingId = R.id.guideline
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> error("No type found: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, localPosition: Int) {
        // The view type is read again from the item to choose the cast. When the item is null,
        // nothing is rebound and the holder keeps what it last showed.
        when (getItemViewType(localPosition)) {
            VIEWTYPE_LEFT -> {
                val viewHolder = (holder as UserViewHolder)
                val item = getItem(localPosition)
                if (item != null) {
                    viewHolder.binding.txtMessage.text = item.message
                    // A new BoundClickListener is set on every bind, built from this holder and
                    // the current item.
                    viewHolder.binding.imgProfile.setOnClickListener(BoundClickListener(viewHolder, item))
                    if (item.imageUrl != null) {
                        viewHolder.binding.imgProfile.visibility = View.VISIBLE
                        viewHolder.binding.imgProfile.setRoundImageUrl(item.imageUrl)
                    } else {
                        // INVISIBLE keeps the image's layout space, unlike the GONE used for the
                        // time below.
                        viewHolder.binding.imgProfile.visibility = View.INVISIBLE
                    }
                    if (item.messageDate != null) {
                        viewHolder.binding.txtTime.text = item.messageDate
                        viewHolder.binding.txtTime.visibility = View.VISIBLE
                    } else {
                        viewHolder.binding.txtTime.visibility = View.GONE
                    }
                }
            }
            VIEWTYPE_RIGHT -> {
                val viewHolder = (holder as ConversationViewHolder)
                val item = getItem(localPosition)
                if (item != null) {
                    viewHolder.binding.txtMessage.text = item.message
                    // Sending takes precedence over error, and error over the date; an item that
                    // is both sending and in error shows the sending text.
                    if (item.isSending) {
                        viewHolder.binding.txtTime.setText(R.string.message_status_sending)
                        viewHolder.binding.txtTime.visibility = View.VISIBLE
                    } else if (item.isError) {
                        viewHolder.binding.txtTime.setText(R.string.message_status_send_error)
                        viewHolder.binding.txtTime.visibility = View.VISIBLE
                    } else if (item.messageDate != null) {
                        viewHolder.binding.txtTime.text = item.messageDate
                        viewHolder.binding.txtTime.visibility = View.VISIBLE
                    } else {
                        viewHolder.binding.txtTime.visibility = View.GONE
                    }
                }
            }
        }
    }

    internal class MessageDiffCallback : DiffUtil.ItemCallback<ConversationItem>() {
        override fun areItemsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem
        ): Boolean {
            return oldItem.messageId == newItem.messageId
        }


        override fun areContentsTheSame(
            oldItem: ConversationItem,
            newItem: ConversationItem
        ): Boolean {
            // Relies on ConversationItem's equals, so a change in any field that equals compares
            // causes a rebind.
            return oldItem == newItem
        }
    }

    /**
     * The conversation's moderation configuration and message flags, as the screen hands them on.
     */
    var moderationConfig: String? = null
    /**
     * These three flags are written only by the setters below.
     */
    private var customerPhoneMsgVisible = false
    private var deliverySoonMsgVisible = false
    private var tooltipPhoneMsgShown = false

    /**
     * Only stores the flag; nothing is notified, so rows already on screen are not redrawn by this
     * call.
     */
    fun setCustomerPhoneMsgVisible(visible: Boolean) {
        customerPhoneMsgVisible = visible
    }

    fun setDeliverySoonMsgVisible(visible: Boolean) {
        deliverySoonMsgVisible = visible
    }

    fun setShowTooltipPhoneMsg(show: Boolean) {
        tooltipPhoneMsgShown = show
    }

    /**
     * The view type values passed between getItemViewType, onCreateViewHolder and
     * onBindViewHolder; they only need to be distinct.
     */
    private companion object {
        const val VIEWTYPE_LEFT = 1
        const val VIEWTYPE_RIGHT = 2
    }
}
