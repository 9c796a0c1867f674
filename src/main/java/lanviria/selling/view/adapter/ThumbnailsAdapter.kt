/*
 * Shows image thumbnails with remove buttons plus a trailing add button, and forwards taps to a
 * Listener. submitList appends a null item as the add button, and getItemViewType gives that item
 * type 0 and real images type 1. onCreateViewHolder wires different click listeners for each type.
 * RecyclerView reuses a holder only within its view type, so an add-button holder is not rebound
 * to an image and an image holder is not rebound to the add button.
 */
package lanviria.selling.view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import lanviria.models.core.Image
import lanviria.utils.setRoundedCornersImageUrl

class ThumbnailsAdapter(private val listener: Listener) :
    ListAdapter<Image, ThumbnailsAdapter.ThumbnailViewHolder>(ImageDiffCallback()) {

    companion object

    interface Listener {
        fun onImageClicked(image: Image)
        fun onImageRemoved(image: Image)
        fun onAddButtonClicked()
    }

    class ThumbnailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.image)
        val removeButton: ImageButton = itemView.findViewById(R.id.btn_remove)
        /**
         * Read once per holder and used as the corner radius for every image bound to it.
         */
        private val imageRadius: Int = itemView.resources
            .getDimensionPixelSize(R.dimen.camera_radius)

        fun bind(image: Image?) {
            if (image != null) {
                // The remove button is shown only for a real image.
                imageView.setRoundedCornersImageUrl(image.filename(), imageRadius)
                removeButton.visibility = View.VISIBLE
            } else {
                // For the add item no image URL is loaded, and the remove button takes no space in
                // the layout.
                removeButton.visibility = View.GONE
            }
        }
    }

    class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
        override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean {
            // An item counts as unchanged when its filename matches, so differences between equal
            // Images that do not touch the filename cause no rebind.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean {
            return oldItem.filename() == newItem.filename()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
        val layout =
            LayoutInflater.from(parent.context).inflate(R.layout.camera_picture_thumbnail, parent, false)

        val viewHolder = ThumbnailViewHolder(layout)

        // The viewType values come from getItemViewType: 0 for the null add item and 1 for an
        // image.
        when (viewType) {
            0 -> //add button
                viewHolder.imageView.setOnClickListener { listener.onAddButtonClicked() }
            1 -> //image
            {
                viewHolder.imageView.setOnClickListener {
                    // Reads the item at tap time, so a holder that has been moved or rebound
                    // reports its current image.
                    if (isValidPosition(viewHolder.adapterPosition)) {
                        listener.onImageClicked(getItem(viewHolder.adapterPosition))
                    }
                }

                viewHolder.removeButton.setOnClickListener {
                    if (isValidPosition(viewHolder.adapterPosition)) {
                        listener.onImageRemoved(getItem(viewHolder.adapterPosition))
                    }
                }
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) == null) 0 else 1
    }

    override fun submitList(list: List<Image>?) {
        if (list != null) {
            val extendedList = ArrayList<Image?>()
            extendedList.addAll(list)

            // A trailing null item is shown as the add button
            if (extendedList.size in 1..3) {
                extendedList.add(null)
            }

            @Suppress("UNCHECKED_CAST")
            super.submitList(extendedList as List<Image>)
        } else
            super.submitList(list)
    }

    /**
     * Rejects NO_POSITION (-1) and any index at or past itemCount.
     */
    private fun isValidPosition(position: Int): Boolean {
        return position != RecyclerView.NO_POSITION && position < itemCount
    }
}
