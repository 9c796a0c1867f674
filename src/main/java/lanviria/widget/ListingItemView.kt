/*
 * Card view for one listing in a list. It inflates its layout, applies margins, padding,
 * background, a ripple foreground and elevation, and offers setters for text and click callbacks.
 * A ListingState chooses which buttons are shown. Changing the state, the favorite flag or the
 * contacted flag each calls updateButtons, which re-applies visibility and the checked state of
 * the favorite and chat buttons. bindImage reads the state when it runs, so the state must be set
 * before the image is bound for a deactivated owner listing to appear in grayscale.
 */
package lanviria.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.mypopsy.android.R
import databinding.ListingItemBinding
import lanviria.extensions.getDimen
import jp.wasabeef.glide.transformations.GrayscaleTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import lanviria.backend.model.Image
import app.view.util.inflaterFrom

@SuppressLint("ViewConstructor")
class ListingItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    ConstraintLayout(context, null, defStyleAttr) {

    /**
     * Lazy, so the radius is read from resources only when bindImage first runs.
     */
    private val cornerRadius: Int by lazy { resources.getDimensionPixelSize(R.dimen.radius_listing_item) }
    private val binding: ListingItemBinding

    /**
     * These flags only set the checked state of the favorite and chat buttons in updateButtons.
     */
    private var favorite: Boolean = false
    private var contacted: Boolean = false
    /**
     * Setting the state updates the buttons at once, but it does not reload an image that is
     * already bound.
     */
    var state: ListingState = ListingState.ON_SALE
        set(value) {
            field = value
            updateButtons()
        }

    init {
        // Inflating with this view as the root attaches the children to it, which is why the
        // binding binds to this view itself.
        context.inflaterFrom().inflate(R.layout.view_item_listing, this)
        binding = ListingItemBinding.bind(this)

        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_listing_item)
        // The same dimension supplies all four margins and the bottom padding.
        params.setMargins(margin, margin, margin, margin)

        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.margin_listing_item))
        layoutParams = params
        setBackgroundResource(R.drawable.bg_item_listing)

        // View.setForeground exists only from API 23, so older devices get no ripple foreground.
        if (Build.VERSION.SDK_INT >= 23) {
            val value = TypedValue()
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
            foreground = AppCompatResources.getDrawable(context, value.resourceId)
        }

        elevation = resources.getDimension(R.dimen.elevation_listing_item)
        // Applies the starting ON_SALE state with both flags false.
        updateButtons()
    }

    fun setTitle(title: String) {
        binding.txtTitle.text = title
    }

    fun setFavoriteListener(function: (Boolean) -> Unit) {
        // The callback receives the toggled value, not the current one. The view's own flag
        // changes only when setFavorite is called.
        binding.btnFavorite.setOnClickListener { function(!favorite) }
    }

    fun setShareListener(function: () -> Unit) {
        binding.btnShare.setOnClickListener { function() }
    }

    fun setEditListener(function: () -> Unit) {
        binding.btnEdit.setOnClickListener { function() }
    }

    fun setPrice(price: String) {
        binding.txtPrice.text = price
    }

    fun setClickListener(function: () -> Unit) {
        setOnClickListener { function() }
    }

    fun setBuyListener(function: () -> Unit) {
        binding.btnDelivery.setOnClickListener { function() }
    }

    fun setChatListener(function: (View) -> Unit) {
        // The chat button is passed to the callback instead of this card, for example as an anchor
        // view.
        binding.btnChat.setOnClickListener { function(binding.btnChat) }
    }

    fun setFavorite(favorite: Boolean) {
        this.favorite = favorite
        updateButtons()
    }

    fun setContacted(contacted: Boolean) {
        this.contacted = contacted
        updateButtons()
    }

    fun bindImage(image: Image, requestManager: RequestManager) {
        // Cross-fade over 300 ms with cross-fading enabled, so the placeholder fades out while the
        // image fades in.
        val transition = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
        val transformations = mutableListOf<Transformation<Bitmap>>(
            CenterCrop(),
            RoundedCornersTransformation(cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP)
        )

        // Grayscale is added after the crop and the corner rounding, so it runs on the already
        // shaped bitmap.
        if (state == ListingState.DEACTIVATED_OWNER) {
            transformations += GrayscaleTransformation()
        }

        requestManager
            .load(image.url)
            .transition(DrawableTransitionOptions.withCrossFade(transition))
            .placeholder(
                GradientDrawable().apply {
                    this.setColor(image.color)
                    val r = getDimen(context, R.dimen.radius_listing_item_half)
                    // The eight values are x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners. Only the two top corners are rounded,
                    // matching the top-only corner transformation.
                    cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                }
            )
            .transform(*transformations.toTypedArray())
            .into(binding.imgListing)
    }

    fun updateButtons() {
        // DEACTIVATED_OWNER changes no visibility. Views that a branch does not touch keep
        // whatever the previous state set.
        when(state) {
            ListingState.ON_SALE -> {
                setButtonsVisible(true)
                binding.groupOwner.isGone = true
            }
            // DELIVERY shows chat and the delivery button but hides favorite.
            ListingState.DELIVERY -> {
                setButtonsVisible(true)

                binding.btnFavorite.isGone = true
                binding.btnDelivery.isVisible = true
            }
            ListingState.ON_SALE_OWNER -> {
                setButtonsVisible(false)
                binding.groupOwner.isVisible = true
            }
            ListingState.DEACTIVATED_OWNER -> { /* nothing */  }
        }

        // Checked states are applied in every state, even when the buttons are hidden.
        binding.btnFavorite.isChecked = favorite
        binding.btnChat.isChecked = contacted
    }

    fun setButtonsVisible(visible: Boolean) {
        binding.btnFavorite.isVisible = visible
        binding.btnChat.isVisible = visible
    }

    enum class ListingState {
        ON_SALE, DELIVERY, ON_SALE_OWNER, DEACTIVATED_OWNER
    }
}
