/*
 * Holds one image cell; the bound view is cast to ImageView, which throws ClassCastException if it
 * is any other view type.
 */
package detail.support

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewPair
import lanviria.backend.model.Image

class ImageViewHolder(
    val binding: ViewPair,
    val clickable: Boolean,
    val onImageClick: (Image) -> Unit) : RecyclerView.ViewHolder(binding.view as ImageView)
