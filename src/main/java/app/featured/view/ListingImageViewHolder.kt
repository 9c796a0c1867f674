/*
 * Row holder that keeps a frame-and-image pair plus the click callback; its root is the frame.
 */
package app.featured.view

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ViewPair
import lanviria.backend.model.Image

internal class ListingImageViewHolder(val binding: ViewPair,
                                      val onImageClick: (Image) -> Unit) : RecyclerView.ViewHolder(binding.frame)
