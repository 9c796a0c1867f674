/*
 * Binds one listing to a card showing its main image, title, price and owner avatar, plus message
 * and favorite buttons, and sends taps to activities or to the shared ListingItemController. The
 * listeners are set once in init but read the listing that bindTo stores, so taps before the first
 * bind do nothing. Each bind rewrites the main image's aspect ratio in the layout constraints. The
 * button activated states start from the listing and controller, and change again only inside the
 * controller's completion callbacks.
 */
package lanviria.ui.home.nearby

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.animation.Animation
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.mypopsy.android.R
import lanviria.AnnonceActivity
import lanviria.UserActivity
import lanviria.app.App
import lanviria.databinding.ListitemListingBinding
import lanviria.models.core.Image
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.listing.ListingInfoProvider

class ListingStagingItemViewHolder(
    private val binding: ListitemListingBinding,
    private val listItemController: ListingItemController
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Grows the favorite button to 130% around its centre, then plays back to normal size because
     * of REVERSE with one repeat, about 600 ms in all; this one instance is reused for every tap
     * on this holder.
     */
    private val favoriteAnimation = ScaleAnimation(
        1f,
        1.3f,
        1f,
        1.3f,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f
    )
        .also {
            it.duration = 300
            it.interpolator = OvershootInterpolator()
            it.repeatMode = Animation.REVERSE
            it.repeatCount = 1
        }

    /**
     * Null until the first bindTo and replaced on every rebind, so the click handlers always act
     * on the listing currently shown.
     */
    private var listing: ListingInfoProvider? = null

    init {
        binding.imgProfile.setOnClickListener {
            listing?.let {
                UserActivity.start(itemView.context, it.userKey())
            }
        }
        itemView.setOnClickListener {
            listing?.let {
                AnnonceActivity.start(itemView.context, it.key())
            }
        }

        binding.btnMessage.setOnClickListener(::onBtnMessageClick)
        binding.btnFavorite.setOnClickListener(::onBtnFavoriteClick)
    }

    /**
     * Hides the message button entirely; bindTo never makes it visible again, so a recycled holder
     * keeps it hidden.
     */
    public fun disableContact() {
        binding.btnMessage.visibility = View.GONE
    }

    public fun bindTo(listing: ListingInfoProvider, @ColorRes placeHolderColor: Int) {
        this.listing = listing

        // Main image
        val mainImage = listing.images()[0]
        // Only the first image is shown, so the listing is expected to carry at least one image.
        bindMainImage(mainImage, placeHolderColor)

        // Comparing with true makes a missing contacted flag count as not contacted.
        binding.btnMessage.isActivated = listing.hasBeenContacted == true
        binding.btnFavorite.isActivated = listItemController.isFavorite(listing)

        binding.title.text = listing.title()
        binding.price.text = listing.price().toString()

        // Centre-crop followed by circle-crop gives a round avatar filled edge to edge.
        val options = RequestOptions()
            .transform(CenterCrop())
            .transform(CircleCrop())

        // The avatar URL comes from the app-wide component's factory, keyed by the listing owner's
        // user key.
        val user = itemView.context.let {
            val app = App.get(it)
            app.component().profileImageUrlFactory().get(listing.userKey())
        }

        Glide.with(itemView.context)
            .load(user)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgProfile)
    }

    private fun bindMainImage(image: Image, placeHolderColor: Int) {
        // Cloning the container's current constraints and reapplying them with only the image
        // ratio changed resizes the image on each bind without disturbing the other constraints.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        constraintSet.setDimensionRatio(
            binding.imgListing.id,
            computeSafeAspectRatio(image).toString()
        )
        constraintSet.applyTo(binding.container)

        val options = RequestOptions()
            .transform(CenterCrop())
            .placeholder(ColorDrawable(image.color()))

        Glide.with(itemView.context)
            .asBitmap()
            .load(image.url())
            .apply(options)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(binding.imgListing)
    }

    /**
     * Computes width divided by height and keeps it only in the range 0.3 to 1.2, so very tall or
     * very wide uploads do not take a huge or tiny slot.
     */
    private fun computeSafeAspectRatio(image: Image): Float {
        // The user can upload any image size.
        // That might be *very* long in which case don't display them too large to avoid
        // wasting too much screen space.
        // TODO We should resize images beforehand to reduce memory consumption
        val ratio = image.width().toFloat() / image.height()
        // For example, 400x2000 gives 0.2 and 2000x1000 gives 2.0, and both become 0.9; 800x1000
        // gives 0.8, except at adapter position 0, where any in-range image gets 0.6.
        if (ratio < 0.3f || ratio > 1.2f) {
            return 0.9f
        }
        // Special case to make the first line more interesting.
        if (adapterPosition == 0) return 0.6f
        return ratio
    }

    /**
     * An inactive button asks the controller to send a message and turns active only in its
     * completion callback. An active one only shows the already-contacted toast, so this card
     * sends no second message.
     */
    private fun onBtnMessageClick(view: View) {
        if (!view.isActivated) {
            listing?.let {
                listItemController.sendMessage(itemView.context, it) {
                    view.isActivated = true
                }
            }
        } else {
            Toast.makeText(itemView.context, R.string.msg_already_contacted, Toast.LENGTH_SHORT)
                .show()
        }
    }

    private fun onBtnFavoriteClick(view: View) {
        listing?.let {
            // Requests the opposite of the current state; the view flips only when the controller
            // calls back, and the pop animation plays only when the listing becomes a favorite.
            listItemController.setFavorite(it, !view.isActivated) {
                view.isActivated = !view.isActivated
                // Apply animation
                if (view.isActivated) {
                    view.startAnimation(favoriteAnimation)
                }
            }
        }
    }

}
