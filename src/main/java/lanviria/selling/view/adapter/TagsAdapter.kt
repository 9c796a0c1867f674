/*
 * Shows tags as chips, each with a close icon that reports the tag's position to
 * removeTagListener, plus a trailing "+" chip that calls addTagListener. submitList appends a null
 * item for that chip while fewer than 10 tags are given, and bind tells the two kinds of item
 * apart by the null. Listeners are set once per holder and read the adapter position at click
 * time.
 */
package lanviria.selling.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.mypopsy.android.R
import lanviria.view.adapter.AdapterDiffCallbacks

class TagsAdapter(val addTagListener: () -> Unit, val removeTagListener: (Int) -> Unit) :
    ListAdapter<String?, TagsAdapter.TagViewHolder>(AdapterDiffCallbacks.StringDiffCallback()) {

    class TagViewHolder(val tagChip: Chip) : RecyclerView.ViewHolder(tagChip) {

        fun bind(tagText: String?) {
            // A null item is the add chip: it is drawn as "+" and shows no close icon.
            tagChip.text = tagText ?: "+"
            tagChip.isCloseIconVisible = tagText != null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val tagChip = LayoutInflater.from(parent.context).inflate(
            R.layout.item_tag, parent, false
        ) as Chip

        val viewHolder = TagViewHolder(tagChip)

        viewHolder.tagChip.setOnClickListener {
            // Only the trailing null item triggers adding, so a click on the body of a tag chip
            // does nothing.
            if (isValidAndLastPosition(viewHolder.adapterPosition) &&
                getItem(viewHolder.adapterPosition) == null
            ) {
                addTagListener()
            }
        }
        viewHolder.tagChip.setOnCloseIconClickListener {
            // The null item is only ever appended at the end, so a tag's adapter position equals
            // its index in the list the caller submitted; position 2 is list[2].
            if (isValidPosition(viewHolder.adapterPosition)) {
                removeTagListener(viewHolder.adapterPosition)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun submitList(list: List<String?>?) {
        // Below 10 tags a trailing null item is shown as the "+" chip for adding a tag
        if (list != null && list.size < 10) {
            // For example, 3 tags become 4 items with "+" last, while 10 or more tags are passed
            // on unchanged and get no add chip. The caller's list is copied, not modified.
            val extendedList = list.toMutableList().apply { add(null) }
            super.submitList(extendedList)
        } else {
            super.submitList(list)
        }
    }

    @VisibleForTesting
    fun isValidPosition(position: Int): Boolean {
        return position != RecyclerView.NO_POSITION && position < itemCount
    }

    @VisibleForTesting
    fun isValidAndLastPosition(position: Int): Boolean {
        return isValidPosition(position) && position == itemCount - 1
    }
}
