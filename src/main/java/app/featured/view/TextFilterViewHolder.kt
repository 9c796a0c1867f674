/*
 * Holder that wraps a single-view binding and uses its root as the item view.
 */
package app.featured.view

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.SingleViewHolder

class TextFilterViewHolder(val binding: SingleViewHolder) : RecyclerView.ViewHolder(binding.root)
