/*
 * Keeps a row's binding so the adapter and click listener reach its views.
 */
package category

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.LinearItemBinding

class CategoryViewHolder(
    val binding: LinearItemBinding
) : RecyclerView.ViewHolder(binding.container)
