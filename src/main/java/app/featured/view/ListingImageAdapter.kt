/*
 * Shows a list of images, each loaded by Glide into the image view of a frame row. A click on a
 * row passes that row's Image to onImageClick through ListingImageClickListener and
 * ListingImageViewHolder. Because this is a ListAdapter, content changes through submitList, and
 * ImageDiffCallback decides which rows change.
 */
package app.featured.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart.ui.ImageDiffCallback
import app.ui.binding.ViewPair
import com.mypopsy.android.R
import lanviria.backend.model.Image
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide

class ListingImageAdapter(
        private val inflater: LayoutInflater,
        context: Context,
        private val onImageClick: (Image) -> Unit
) : ListAdapter<Image, RecyclerView.ViewHolder>(ImageDiffCallback()) {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ListingImageViewHolder
        val image = getItem(position)

        with(holder.binding) {
            Glide.with(holder.itemView.context)
                    .load(image.url)
                    .into(second as ImageView)

            // The listener is set on itemView, the frame, so a click anywhere in the row counts.
            holder.itemView.setOnClickListener(ListingImageClickListener(holder, image))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_featured_listing_image, parent, false)
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.img_listing)
        // Fails at once when the layout lacks img_listing, naming the missing resource.
        if (imageView == null) {
            val resourceName = view.resources.getResourceName(R.id.img_listing)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The layout root must be a FrameLayout, or this cast throws.
        val binding = ViewPair(view as FrameLayout, imageView)
        return ListingImageViewHolder(binding, onImageClick)
    }
}
