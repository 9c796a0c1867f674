/*
 * Tells a list differ how to compare Image entries: identity uses full equality, while content
 * compares only url, width and height.
 */
package lanviria.models.core

import androidx.recyclerview.widget.DiffUtil
import lanviria.backend.model.Image

internal class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image) =
        oldItem == newItem

    override fun areContentsTheSame(oldItem: Image, newItem: Image) =
        oldItem.url == newItem.url && oldItem.width == newItem.width && oldItem.height == newItem.height
}
