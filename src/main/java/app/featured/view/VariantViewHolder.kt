/*
 * Holder for one variant button, keeping the callback that its click listener invokes.
 */
package app.featured.view

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleViewHolder

internal class VariantViewHolder(
        val binding: SingleViewHolder,
        val onItemClick: (String) -> Unit) : RecyclerView.ViewHolder(binding.root)
