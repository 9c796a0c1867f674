/*
 * A ConstraintLayout banner that shows a delivery's status as a title, a message and an animation,
 * each looked up from its own status-keyed map of string resources. bind reads all three maps for
 * the delivery's status and writes the results into the inflated layout. Attaching to a window
 * starts the animation and detaching stops it, so playback runs only while the banner is on
 * screen.
 */
package lanviria.delivery.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListingBinding
import com.mypopsy.android.R
import delivery.data.Delivery
import delivery.data.DeliveryStatus.CONFIRMED
import delivery.data.DeliveryStatus.DELIVERED
import delivery.data.DeliveryStatus.DELIVERING
import delivery.data.DeliveryStatus.PROCESSING
import delivery.data.DeliveryStatus.UNCONFIRMED
import delivery.data.DeliveryStatus.WAITING_PAYMENT

class DeliveryStatusBannerView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    val titlesByStatus = mapOf(
        UNCONFIRMED to R.string.title_delivery_status_unconfirmed,
        CONFIRMED to R.string.title_delivery_status_confirmed,
        PROCESSING to R.string.title_delivery_status_processing,
        DELIVERED to R.string.title_delivery_status_delivered,
        DELIVERING to R.string.title_delivery_status_delivering,
        WAITING_PAYMENT to R.string.title_delivery_status_waiting_payment,
    )

    val messagesByStatus = mapOf(
        UNCONFIRMED to R.string.message_delivery_status_unconfirmed,
        CONFIRMED to R.string.message_delivery_status_confirmed,
        PROCESSING to R.string.message_delivery_status_processing,
        DELIVERED to R.string.message_delivery_status_delivered,
        DELIVERING to R.string.message_delivery_status_delivering,
        WAITING_PAYMENT to R.string.msg_delivery_status_pending_payment,
    )

    /**
     * WAITING_PAYMENT has no entry here, so binding that status keeps whatever animation was
     * loaded before.
     */
    val animationsByStatus = mapOf(
        UNCONFIRMED to R.string.anim_conversation,
        CONFIRMED to R.string.anim_lift_package,
        PROCESSING to R.string.anim_truck,
        DELIVERED to R.string.anim_package_received,
        DELIVERING to R.string.anim_motoboy,
    )

    var onTrackClick: (() -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null

    /**
     * The layout is inflated with attachToRoot false so that inflate returns the layout's own
     * root, which is then added as a child by hand and passed to the binding.
     */
    var binding: ListingBinding = ListingBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.view_delivery_status_banner, this, false)
            .also { addView(it) }
    )

    /**
     * Shows the delivery's status with its animation, title and message; a status missing from a
     * map leaves that part as it is.
     */
    fun bind(delivery: Delivery) {
        titlesByStatus[delivery.status]?.let { binding.titleText.setText(it) }
        messagesByStatus[delivery.status]?.let { binding.messageText.setText(it) }
        // The resource holds a URL string, which is resolved through getString before it is loaded
        // into contentView.
        animationsByStatus[delivery.status]?.let { binding.contentView.setAnimationFromUrl(context.getString(it)) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The guard keeps a reattached banner from restarting an animation that is already
        // playing.
        if (!binding.contentView.isAnimating)
            binding.contentView.playAnimation()
    }

    override fun onDetachedFromWindow() {
        if (binding.contentView.isAnimating)
            // The animation is cancelled before super runs, so playback stops once the view leaves
            // the window.
            binding.contentView.cancelAnimation()
        super.onDetachedFromWindow()
    }
}
