/*
 * RecyclerView list adapter that shows each SimpleListing's title, formatted price and image, and
 * passes taps to a callback. ListAdapter diffs submitted lists with the given item callback. View
 * holders are inflated with a layout inflater cached on first use, and Glide loads each image over
 * a colored placeholder.
 */
package detail.support

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.mypopsy.android.R
import currency.CurrencyFormatter
import androidx.recyclerview.widget.DiffUtil
import databinding.ViewSimpleListingBinding
import deliveries.list.ItemDiffCallback
import app.view.util.inflaterFrom
import lanviria.database.room.models.SimpleListing
import lanviria.extensions.getColor

internal class SimpleListingAdapter(
    private val onItemClick: (SimpleListing) -> Unit
) : ListAdapter<SimpleListing, ListingViewHolder>(ItemDiffCallback(1) as DiffUtil.ItemCallback<SimpleListing>) {

    private lateinit var inflater: LayoutInflater

    override fun onBindViewHolder(listingViewHolder: ListingViewHolder, pos: Int) {
        val listing: SimpleListing = getItem(pos)
        with(listingViewHolder.binding) {
            txtTitle.text = listing.title
            txtPrice.text = CurrencyFormatter.formatCurrency(listing.price.amount, listing.price.currency.toString())
            // A fresh handler is attached on every bind, so a recycled row never keeps a previous
            // item's listing.
            root.setOnClickListener(ListingClickHandler(listingViewHolder, listing))
        }
        // A color of 0 counts as unset: for example, an image with color 0 gets the gray_03
        // placeholder instead of a transparent ColorDrawable.
        val drawable: ColorDrawable = if (listing.image.color != 0) {
            ColorDrawable(listing.image.color)
        } else {
            ColorDrawable(getColor(listingViewHolder.itemView.context, R.color.gray_03))
        }
        Glide.with(listingViewHolder.itemView.context)
                .load(listing.image.url)
                .placeholder(drawable)
                .into(listingViewHolder.binding.imgListing)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListingViewHolder =
        ListingViewHolder(if (::inflater.isInitialized) inflater else {
            parent.context.inflaterFrom().also {
                inflater = it
            }
        }.inflate(R.layout.view_simple_listing, parent, false).let(ViewSimpleListingBinding::bind), onItemClick)
}
