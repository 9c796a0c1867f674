package lanviria.search.listing

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import search.SearchResultItem

abstract class SearchResultViewHolder(view: View, val image: ImageView) :
    RecyclerView.ViewHolder(view) {
    /**
     * Open so subclasses can bind more. The radius is read in pixels from the item's context, so
     * it scales with screen density.
     */
    open fun bind(item: SearchResultItem, isFrequent: Boolean) {
        val resources = itemView.context.resources
        val radius = resources.getDimensionPixelSize(R.dimen.radius_listing_item)
        // Both entries are spread into D as varargs, in list order.
        val tLarge = listOf(
            a4.i_2(),
            gi.e_2(radius, 0, gi.e_2.a_2.TOP)
        ).toTypedArray()
        n3.c_2.e(itemView.context)
            .p(item.image.url)
            .e()
            .D(*tLarge)
            .N(image)
    }
}
