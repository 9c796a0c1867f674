/*
 * Base view holder that loads a search result's image into the given ImageView with Glide;
 * subclasses may override bind, and isFrequent is not read here.
 */
package lanviria.search.listing

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import search.SearchResultItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

abstract class SearchResultViewHolder(view: View, val image: ImageView) :
    RecyclerView.ViewHolder(view) {
    open fun bind(item: SearchResultItem, isFrequent: Boolean) {
        val resources = itemView.context.resources
        val radius = resources.getDimensionPixelSize(R.dimen.radius_listing_item)
        // The array is spread into transform, which applies CenterCrop first and then rounds only
        // the top corners by radius pixels with a zero margin.
        val tLarge = listOf(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)
        ).toTypedArray()
        Glide.with(itemView.context)
            .load(item.image.url)
            .circleCrop()
            .transform(*tLarge)
            .into(image)
    }
}
