/*
 * Pages NotificationItem rows into a RecyclerView, diffing them with ItemDiffCallback in
 * notification mode. onCreateViewHolder inflates each row, finds its child views by id and wraps
 * them in a binding and holder. A tap on the row's root goes through ItemClickListener to the
 * onItemClick callback. onBindViewHolder fills in the text and the image, plus a colour and an
 * icon chosen by the item category's ordinal.
 */
package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import app.settings.NotificationItem
import app.delivery.switchmaps.setRoundImageUrl
import app.ui.binding.DeliveryItemBinding
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.viewbinding.ViewBindings

/**
 * Receives only non-null links, because ItemClickListener returns early for items without one.
 */
class NotificationsAdapter(
    val onItemClick: (link: String) -> Unit
) : PagedListAdapter<NotificationItem, RecyclerView.ViewHolder>(ItemDiffCallback<NotificationItem>(0)) {

    /**
     * Public, so that the rows' click listeners read the item they show.
     */
    public override fun getItem(position: Int): NotificationItem? = super.getItem(position)


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as NotificationViewHolder
        // A null item returns early, leaving the recycled row's previous content in place.
        val item = getItem(position) ?: return
        holder.binding.apply {
            txtDate.text = item.time
            txtMessage.text = item.message
            // The large image is visible only when the item has an image URL, and that URL is
            // loaded at the end of the bind.
            imgNotification.visibility = item.image?.let { VISIBLE } ?: GONE
            txtType.text = item.title
            val cxt = holder.itemView.context
            // Colour and icon both key on the category ordinal, so reordering that enum changes
            // the mapping. Ordinal 5 throws IllegalStateException and ordinals above 7 throw
            // NoWhenBranchMatchedException while binding.
            val colorRes = when (item.category.ordinal) {
                0 -> R.color.primary
                1 -> R.color.robin_egg_blue
                2 -> R.color.thunderbird
                3 -> R.color.razzmatazz
                4 -> R.color.lighting_yello
                5 -> error("Not supported yet")
                6 -> R.color.malibu
                7 -> R.color.portage
                else -> throw NoWhenBranchMatchedException()
            }
            txtType.setTextColor(ContextCompat.getColor(cxt, colorRes))

            val drawablRes = when (item.category.ordinal) {
                0 -> R.drawable.ic_tag_pink
                1 -> R.drawable.ic_messages_green
                2 -> R.drawable.ic_package
                3 -> R.drawable.ic_heart_red
                4 -> R.drawable.ic_star
                5 -> error("Not supported yet")
                6 -> R.drawable.ic_mailbox
                7 -> R.drawable.ic_mailbox_purple
                else -> throw NoWhenBranchMatchedException()
            }
            imgNotificationIcon.setImageDrawable(cxt.getDrawable(drawablRes))

            item.image?.let { url -> imgNotification.setRoundImageUrl(url) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root = LayoutInflater.from(parent.context).inflate(R.layout.listitem_notification, parent, false)
        // Assigned only on the failure path, from the id that the run block yields.
        val viewIdentifier: String
        // Yields the id of the first missing view, which is reported below
        root.run {
            // A failed lookup returns that view's id from the run block; for example, a layout
            // without txt_date yields R.id.txt_date.
            val divider = ViewBindings.findChildViewById<View>(this, R.id.divider) ?: return@run R.id.divider
            val imgNotification = ViewBindings.findChildViewById<View>(this, R.id.img_notification) as ImageView?
                ?: return@run R.id.img_notification
            val imgNotificationIcon = ViewBindings.findChildViewById<View>(this, R.id.img_notification_icon) as ImageView?
                ?: return@run R.id.img_notification_icon
            val txtDate = ViewBindings.findChildViewById<View>(this, R.id.txt_date) as TextView? ?: return@run R.id.txt_date
            val txtMessage = ViewBindings.findChildViewById<View>(this, R.id.txt_message) as TextView?
                ?: return@run R.id.txt_message
            val txtType = ViewBindings.findChildViewById<View>(this, R.id.txt_type) as TextView? ?: return@run R.id.txt_type

            // The cast requires the inflated root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            val binding = DeliveryItemBinding(this as ConstraintLayout, divider, imgNotification,
                imgNotificationIcon, txtDate, txtMessage, txtType)
            val holder = NotificationViewHolder(binding)
            // The listener gets the holder rather than a fixed position, so it reads the position
            // at click time, after any list changes.
            binding.root.setOnClickListener(ItemClickListener(holder, this@NotificationsAdapter, binding))
            // This return leaves onCreateViewHolder itself, so the chained run and the throw are
            // reached only when a lookup failed.
            return holder
        }.run {
            // Turns the missing id into its full resource name for the error message.
            viewIdentifier = root.resources.getResourceName(this)
        }
        throw NullPointerException("Missing required view with ID: $viewIdentifier")
    }
}
