/*
 * RecyclerView row holder that wraps a listing-detail binding and uses its constraint root as the
 * item view.
 */
package app.conversation

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListingDetailBinding

class ConversationViewHolder(
    val binding: ListingDetailBinding
) : RecyclerView.ViewHolder(binding.constraintRoot)
