/*
 * Shows listing photos as thumbnails, followed by an add button while there is room. submitList
 * copies the incoming list and may append a null placeholder, getItemViewType maps that null to
 * type 0 and images to type 1, and onCreateViewHolder attaches the add, image or remove click
 * listener according to that type. The listeners read currentList at the holder's position and
 * call back into the three constructor lambdas.
 */
package app.wizard

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.mypopsy.android.R

import lanviria.backend.model.Image
import lanviria.models.core.ImageDiffCallback

class ImageAdapter(
    val onAddClick: () -> Unit,
    val onImageClick: (Image) -> Unit,
    val onRemoveClick: (Image) -> Unit
) : ListAdapter<Image?, RecyclerView.ViewHolder>(ImageDiffCallback()) {

    // 0: add button (null item), 1: picture
    override fun getItemViewType(position: Int) = when {
        getItem(position) == null -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Both view types build a ThumbnailViewHolder, so this cast holds for every position.
        holder as ThumbnailViewHolder

        val item = getItem(position)
        when (item) {
            is Image -> {
                holder.image.apply {
                    // Glide loads the image url into this ImageView, center-cropped and rounded
                    // with the holder's corner radius.
                    val request = Glide.with(context)
                        .load(item.url)
                    request.apply(
                        RequestOptions()
                            .transform(
                                CenterCrop(),
                                RoundedCorners(holder.cornerRadius)
                            )
                    )
                    request.into(this)
                }
                holder.removeButton.visibility = View.VISIBLE
            }
            else -> {
                // The add placeholder reuses the thumbnail layout, so its remove button is hidden.
                holder.removeButton.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThumbnailViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.camera_picture_thumbnail,
            parent,
            false
        )
    ).also {
        // Both types share one layout; type 1 gets image and remove listeners, and type 0 turns
        // the image into the add button.
        when (viewType) {
            1 -> {
                it.image.setOnClickListener(ImageClickListener(it, this, viewType))
                it.removeButton.setOnClickListener(RemoveClickListener(it, this, viewType))
            }
            0 -> {
                it.image.setOnClickListener(AddClickListener(this, viewType))
            }
        }
    }

    override fun submitList(list: MutableList<Image?>?) {
        list?.let {
            // Copied, so the caller's list never receives the placeholder.
            val tmp = mutableListOf<Image?>()
            tmp.addAll(list)
            // With 2 images the list becomes [a, b, null]; with none, or with 4 or more, nothing
            // is appended and no add button shows.
            val last = tmp.size
            // A trailing null shows the add button while there is room
            if (last in 1..3) {
                tmp.add(null)
            }
            super.submitList(tmp)
        } ?: super.submitList(list)
    }

}
