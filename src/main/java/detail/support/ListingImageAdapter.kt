/*
 * Shows listing images in a recycler list. Each image URL is loaded with Glide into the item's
 * image view, and taps are routed back through the holder's click callback. Diffing is done by
 * ImageDiffCallback.
 */
package detail.support

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.graphics.drawable.ColorDrawable
import androidx.recyclerview.widget.ListAdapter
import app.cart.ui.ImageDiffCallback
import com.bumptech.glide.Glide
import com.mypopsy.android.R
import app.image.BorderTransformation
import lanviria.backend.model.Image
import lanviria.extensions.getColorCompat
import app.ui.binding.ViewPair

internal class ListingImageAdapter(private val inflater: LayoutInflater, private val circular: Boolean, private val onImageClick: (Image) -> Unit) : ListAdapter<Image, ImageViewHolder>(ImageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        // The item layout's root must be an ImageView or this cast fails. The same view fills both
        // slots of the pair.
        val view = inflater.inflate(R.layout.item_listing_image, parent, false)!! as ImageView
        return ImageViewHolder(ViewPair(view, view), circular, onImageClick)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        getItem(position).apply {
            var request = Glide.with(holder.itemView.context)
                .load(url)
            // Clickable holders get a BorderTransformation drawn with the white_15_alpha color.
            if (holder.clickable)
                request = request.transform(BorderTransformation(holder.itemView.context.getColorCompat(R.color.white_15_alpha)))
            // The image's own color fills the view as a placeholder until the download completes.
            request.placeholder(ColorDrawable(color))
                .into(holder.binding.second as ImageView)

            // The listener is set again on every bind, so a recycled holder reports the image now
            // at its position.
            holder.itemView.setOnClickListener {
                holder.onImageClick(this)
            }
        }
    }
}
