/*
 * Shows tags as chips, followed by an add chip while there are fewer than ten tags. submitList
 * appends a null placeholder, getItemViewType maps it to type 0, and onCreateViewHolder inflates a
 * different chip layout per type. Tag chips wire their close icon to removal, and the add chip's
 * click goes to onAddClick.
 */
package app.wizard

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.chip.Chip
import com.mypopsy.android.R

import deliveries.list.ItemDiffCallback

class TagAdapter(
    val onAddClick: () -> Unit,
    val onRemoveClick: (position: Int) -> Unit
) : ListAdapter<String?, RecyclerView.ViewHolder>(ItemDiffCallback(3) as DiffUtil.ItemCallback<String?>) {

    // 0: add chip (null item), 1: tag
    override fun getItemViewType(position: Int) = when {
        getItem(position) == null -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both branches of onCreateViewHolder build a TagViewHolder, so this cast holds.
        holder as TagViewHolder

        val item = getItem(position)
        // The add chip is not bound; its look comes from its own layout.
        when (item) {
            is String -> {
                holder.chip.text = item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        1 -> TagViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tag, parent, false) as Chip
        ).also {
            it.chip.setOnCloseIconClickListener(TagRemoveClickListener(it, this@TagAdapter))
        }
        else -> TagViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_tag_add, parent, false) as Chip
        ).also {
            it.chip.setOnClickListener(TagAddClickListener(it, this@TagAdapter))
        }
    }

    override fun submitList(list: MutableList<String?>?) {
        // Below 10 tags a trailing null shows the add chip
        if (list != null && list.size < 10) {
            // Copied into a new list, so the caller's list gets no null; 9 tags become 10 items,
            // while 10 tags stay at 10 with no add chip.
            val withAddIcon = ArrayList(list).apply { add(null) }
            super.submitList(withAddIcon)
        } else {
            super.submitList(list)
        }
    }

}
