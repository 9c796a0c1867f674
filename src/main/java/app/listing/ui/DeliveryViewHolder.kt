/*
 * Binds a delivery row and picks one of two modes on each bind. When the signed-in user is the
 * item's delivery seller and the status is unconfirmed, the price pulses in the primary variant
 * color and a confirm button shows. Otherwise a track button shows, with an icon and a short label
 * for the status. Button taps go through ConfirmClickListener and TrackClickListener, which call
 * this holder's public callbacks. Only the track mode color-filters the image.
 */
package app.listing.ui

import androidx.core.view.isVisible
import app.anim.ViewAnimations
import app.extensions.setStartDrawables
import app.ui.binding.ItemListingDeliveryBinding
import com.mypopsy.android.R
import currency.CurrencyFormatter.formatCurrency
import com.bumptech.glide.RequestManager
import lanviria.app.LanviriaApp
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.extensions.getDrawable
import lanviria.extensions.getThemeColor
import user.listing.model.UserListingItem

class DeliveryViewHolder(
    val binding: ItemListingDeliveryBinding,
    private val clickCallback: (UserListingItem) -> Unit,
    val confirmDeliveryCallback: (UserListingItem) -> Unit,
    val trackDeliveryCallBack: (UserListingItem) -> Unit
) : ListingViewHolder(binding.root, clickCallback) {

    private val pulseAnimator by lazy { ViewAnimations.createOpacityPulseAnimator(binding.txtPrice) }

    override fun bind(item: UserListingItem, requestManager: RequestManager, selected: Boolean) {
        super.bind(item, requestManager, selected)
        val user = LanviriaApp.component().currentSession.get().currentUser()
        // isUserSeller is true only when deliverySeller is non-null and equals the current user's
        // key name. A null deliverySeller gives false, and a null user or key makes the right side
        // null, which a non-null seller never equals.
        val isUserSeller = item.deliverySeller?.let { it == user?.key?.name() } ?: false
        // The seller has to confirm a delivery that is still unconfirmed
        val canHaveAction = isUserSeller && item.deliveryStatus == LegacyDeliveryStatus.unconfirmed
        // Holders are recycled, so the animator is cancelled as well as started; otherwise a row
        // reused from a pending item would keep pulsing. The lazy animator is built on its first
        // start or cancel.
        when (canHaveAction) {
            true -> pulseAnimator.start()
            false -> pulseAnimator.cancel()
        }
        binding.txtPrice.text = formatCurrency(item.price!!.amount, item.price.currency.name)
        binding.txtTitle.text = item.title
        // Exactly one of the two buttons is visible: confirm when the seller has something to
        // confirm, track in every other case.
        binding.btnTrack.isVisible = !canHaveAction
        binding.btnConfirm.isVisible = canHaveAction
        when (canHaveAction) {
            true -> {
                binding.txtPrice.setTextColor(
                    getThemeColor(itemView.context, R.attr.colorPrimaryVariant)
                )
                // A new listener is set on each bind, so the tap confirms the item of this bind
                // and not one from an earlier use of the holder.
                binding.btnConfirm.setOnClickListener(ConfirmClickListener(this, item))
            }
            false -> {
                // This branch also runs for non-sellers whatever the status, so it can see
                // unconfirmed too. A null deliveryStatus throws IllegalStateException here.
                val state = checkNotNull(item.deliveryStatus)
                // Several states share a look: delivering and processing get one icon and label,
                // and cancelled and failed get another.
                val (icon, labelId) = when (state) {
                    LegacyDeliveryStatus.unconfirmed -> R.drawable.ic_order_placed to R.string.delivery_status_short_unconfirmed
                    LegacyDeliveryStatus.confirmed -> R.drawable.ic_order_confirmed to R.string.delivery_status_short_confirmed
                    LegacyDeliveryStatus.delivering,
                    LegacyDeliveryStatus.processing -> R.drawable.ic_order_delivering to R.string.delivery_status_short_delivering
                    LegacyDeliveryStatus.cancelled,
                    LegacyDeliveryStatus.failed -> R.drawable.ic_delivery_status_cancelled_16dp to R.string.delivery_status_short_cancelled
                    LegacyDeliveryStatus.delivered -> R.drawable.ic_order_delivered to R.string.delivery_status_short_delivered
                    LegacyDeliveryStatus.waiting_payment -> R.drawable.ic_coins to R.string.title_delivery_status_waiting_payment
                }
                binding.txtDeliveryState.setStartDrawables(
                    getDrawable(itemView.context, icon).mutate().apply {
                        setTint(getThemeColor(itemView.context, R.attr.colorSecondary))
                    }
                )
                binding.txtDeliveryState.setText(labelId)
                binding.btnTrack.setOnClickListener(TrackClickListener(this, item))
            }
        }
        // A seller's unconfirmed item passes false and keeps its image unfiltered; every other row
        // passes true and gets the color filter.
        loadImage(item, requestManager, !canHaveAction)
            .into(binding.image)
    }
}
