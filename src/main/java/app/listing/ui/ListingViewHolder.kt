/*
 * Base for every listing row. bind records the item, wires the row tap to an optional callback and
 * sets the selected or normal background. loadImage builds a Glide request that subclasses finish
 * with into(). Subclasses call super.bind first, then loadImage with a flag that adds a tint in
 * backgroundColor, which they may override.
 */
package app.listing.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mypopsy.android.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import lanviria.extensions.getColor
import lanviria.extensions.getDimen
import lanviria.extensions.getDrawable
import user.listing.model.UserListingItem

abstract class ListingViewHolder(
    val view: View,
    private val onItemClick: ((UserListingItem) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    /**
     * Default tint for loadImage's color filter, resolved once on first use; subclasses replace it
     * with getters.
     */
    open val backgroundColor: Int by lazy { getColor(view.context, R.color.white_60_alpha) }

    /**
     * Set by bind. Reading it before the first bind, as ListingKeyProvider does, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listingItem: UserListingItem

    open fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        listingItem = item
        // The listener is always set, even with a null callback, so a recycled row never keeps a
        // listener for its previous item. With a null callback the tap does nothing.
        view.setOnClickListener { onItemClick?.invoke(item) }
        view.background = view.context.run {
            getDrawable(
                this,
                if (selected) R.drawable.bg_item_listing_selected
                else R.drawable.bg_item_listing
            )
        }
    }

    open fun loadImage(item: UserListingItem, requestManager: RequestManager, selected: Boolean): RequestBuilder<Drawable> {
        val radius = itemView.resources.getDimensionPixelSize(R.dimen.radius_listing_item)
        // 300 ms cross-fade from placeholder to image, with cross-fading enabled so the
        // placeholder fades out rather than staying underneath.
        val crossFade = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        // Applied in order: center-crop first, then rounding of only the top corners to the
        // dimension radius. When the flag is true, a color filter in backgroundColor is appended
        // last.
        val transformations = arrayListOf<Transformation<Bitmap>>(
            CenterCrop(),
            RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP)
        ).apply {
            if (selected) {
                add(ColorFilterTransformation(backgroundColor))
            }
        }
        return requestManager.load(item.image?.url)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(DrawableTransitionOptions.withCrossFade(crossFade))
            .placeholder(
                // Placeholder in the image's color, rounded on the top corners
                GradientDrawable().apply {
                    // The placeholder is filled with the image's color, or 0 (fully transparent)
                    // when the image or its color is null.
                    setColor(item.image?.color ?: 0)
                    val cornerRadius = getDimen(view.context, R.dimen.radius_listing_item_half)
                    // GradientDrawable reads eight values as x/y radius pairs for top-left,
                    // top-right, bottom-right and bottom-left, so only the two top corners are
                    // rounded, matching the image.
                    cornerRadii = floatArrayOf(
                        cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius,
                        0f, 0f, 0f, 0f
                    )
                }
            )
            .transform(*transformations.toTypedArray())
    }
}
