/*
 * Paged adapter that shows one row per conversation. onCreateViewHolder inflates the row, looks up
 * each required child view in turn, and wraps them in a binding and a holder that gets a click
 * listener. onBindViewHolder fills in the title, subtitle, last message, relative time, a rounded
 * image and a tinted delivery-status icon. The diff callback treats two rows as the same item when
 * their ids match, and as unchanged only while lastUpdated, lastMessage, deliveryStatus and isRead
 * all match. A tracker passed to setSelectionTracker decides each row's activated state at bind
 * time; with no tracker, no row is activated.
 */
package chat.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.conversation.ConversationViewHolder2
import app.conversation.ConversationsItem
import app.ui.binding.AddressFormBinding
import com.mypopsy.android.R
import androidx.recyclerview.selection.SelectionTracker
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import paging.PagedItemAdapter
import lanviria.extensions.getColor
import lanviria.extensions.getDrawable
import lanviria.widget.RelativeTimeTextView
import androidx.viewbinding.ViewBindings
import deliverymapping.DeliveryStatusMapper
import deliverystatus.OrderStatus

class ConversationListAdapter(val onItemClick: (id: String?) -> Unit) : PagedItemAdapter<ConversationsItem, ConversationViewHolder2>(diffCallback), SelectionAware {
    /**
     * Stays null until setSelectionTracker is called; onBindViewHolder reads it on every bind.
     */
    private var selectionTracker: SelectionTracker<String>? = null

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ConversationsItem>() {
            override fun areItemsTheSame(
                oldConversationItem: ConversationsItem,
                newConversationItem: ConversationsItem
            ): Boolean {
                return oldConversationItem.id == newConversationItem.id
            }

            override fun areContentsTheSame(
                oldConversationItem: ConversationsItem,
                newConversationItem: ConversationsItem
            ): Boolean {
                // Title, subtitle and image are not compared, so a change in only those fields
                // does not rebind the row.
                return newConversationItem.lastUpdated == oldConversationItem.lastUpdated
                        && newConversationItem.lastMessage == oldConversationItem.lastMessage
                        && newConversationItem.deliveryStatus == oldConversationItem.deliveryStatus
                        && newConversationItem.isRead == oldConversationItem.isRead
            }

        }

    }

    init {
        // Stable ids require getItemId below to return the same value for the same item across
        // binds.
        setHasStableIds(true)
    }

    override fun setSelectionTracker(tracker: SelectionTracker<String>) {
        this.selectionTracker = tracker
    }

    /**
     * Uses the long from lastUpdated.time as the id, so a conversation whose lastUpdated.time is
     * 1000 gets id 1000. When the item or its lastUpdated is null, the position is used instead.
     */
    override fun getItemId(position: Int) = getItem(position)?.lastUpdated?.time ?: position.toLong()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.listitem_conversation, parent, false)
        // Id reported when a required child view is missing from the inflated layout
        var missingId = R.id.btn_delivery_status
        // Lookups run in a fixed order, and missingId is set to each view's id just before that
        // view is looked up. When a lookup returns null, control falls out of the nest with
        // missingId naming that view; for example, a layout without a divider ends with missingId
        // equal to R.id.divider.
        val btnDeliveryStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.btn_delivery_status)
        if (btnDeliveryStatus != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.guide_middle_img_secondary
                val guideMiddleImgSecondary = ViewBindings.findChildViewById<Guideline>(view, R.id.guide_middle_img_secondary)
                if (guideMiddleImgSecondary != null) {
                    missingId = R.id.img_main
                    val imgMain = ViewBindings.findChildViewById<ImageView>(view, R.id.img_main)
                    if (imgMain != null) {
                        missingId = R.id.txt_content
                        val txtContent = ViewBindings.findChildViewById<TextView>(view, R.id.txt_content)
                        if (txtContent != null) {
                            missingId = R.id.txt_date
                            val txtDate = ViewBindings.findChildViewById<RelativeTimeTextView>(view, R.id.txt_date)
                            if (txtDate != null) {
                                missingId = R.id.txt_subtitle
                                val txtSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_subtitle)
                                if (txtSubtitle != null) {
                                    missingId = R.id.txt_title
                                    val txtTitle = ViewBindings.findChildViewById<TextView>(view, R.id.txt_title)
                                    if (txtTitle != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // any other root type fails here with a
                                        // ClassCastException.
                                        val binding = AddressFormBinding(
                                            view as ConstraintLayout, btnDeliveryStatus, divider, guideMiddleImgSecondary,
                                            imgMain, txtContent, txtDate, txtSubtitle, txtTitle
                                        )
                                        return ConversationViewHolder2(binding).apply {
                                            // The listener is attached once per holder at
                                            // creation. It resolves the position only at click
                                            // time, so a recycled holder reports the item it
                                            // currently shows.
                                            binding.root.setOnClickListener(ConversationClickListener(this, this@ConversationListAdapter, binding))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(viewHolder: ConversationViewHolder2, position: Int) {
        val conversationsItem = getItem(position)
        // This is null when no tracker is set, and the id passed to the tracker can be null for a
        // null item.
        val isSelected = selectionTracker?.isSelected(conversationsItem?.id)
        if (conversationsItem != null) {
            viewHolder.item = conversationsItem
            // The activated state carries the selection to the row's drawables; null, meaning no
            // tracker, counts as not selected.
            viewHolder.binding.root.isActivated = isSelected ?: false
            viewHolder.binding.txtTitle.text = conversationsItem.title
            viewHolder.binding.txtSubtitle.text = conversationsItem.subTitle
            viewHolder.binding.txtContent.text = conversationsItem.lastMessage
            // The date view is given the reference time and formats it relative to now itself.
            viewHolder.binding.txtDate.setReferenceTime(conversationsItem.lastUpdated)

            // Glide center-crops the image and then rounds its corners by the holder's radius,
            // showing bg_empty_img until the load completes.
            Glide.with(viewHolder.binding.imgMain.context)
                .load(conversationsItem.mainImage.url)
                .apply(
                    RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(viewHolder.radius))
                )
                .placeholder(R.drawable.bg_empty_img)
                .into(viewHolder.binding.imgMain)


            // With no delivery status, the icon is only hidden and its previous drawable is left
            // in place.
            viewHolder.binding.btnDeliveryStatus.isGone = conversationsItem.deliveryStatus == null
            conversationsItem.deliveryStatus?.let { deliveryStatus ->
                val context = viewHolder.itemView.context
                // The legacy status is mapped to an OrderStatus, and each value picks one icon;
                // CONFIRMED and IN_PROGRESS share one icon, and CANCELLED, EXPIRED and NO_MATCHING
                // share the cancelled icon.
                getDrawable(
                    context,
                    when (DeliveryStatusMapper.fromLegacy(deliveryStatus)) {
                        OrderStatus.PENDING -> R.drawable.ic_delivery_status_unconfirmed_16dp
                        OrderStatus.CONFIRMED, OrderStatus.IN_PROGRESS -> R.drawable.ic_delivery_status_confirmed_16dp
                        OrderStatus.DELIVERING -> R.drawable.ic_delivery_status_delivering_16dp
                        OrderStatus.COMPLETED -> R.drawable.ic_delivery_status_delivered_16dp
                        OrderStatus.CANCELLED, OrderStatus.EXPIRED, OrderStatus.NO_MATCHING -> R.drawable.ic_delivery_status_cancelled_16dp
                        OrderStatus.REFUND_REQUESTED -> R.drawable.ic_money_wallet_open
                    }
                ).mutate().run {
                    setTint(getColor(viewHolder.itemView.context, R.color.gray_03))
                    viewHolder.binding.btnDeliveryStatus.setImageDrawable(this)
                }
            }

        }
    }
}
