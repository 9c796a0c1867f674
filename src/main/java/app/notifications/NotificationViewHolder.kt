/*
 * Holds one notification row's view binding so the adapter can fill it.
 */
package app.notifications

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DeliveryItemBinding

class NotificationViewHolder(val binding: DeliveryItemBinding) : RecyclerView.ViewHolder(binding.root)
