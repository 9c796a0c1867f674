/*
 * Wraps one delivery row. When it is created with a real view type, it turns the row's header into
 * a status section title. The view type is a LegacyDeliveryStatus ordinal from
 * DeliveriesAdapter.getItemViewType, and NO_POSITION leaves the header as the layout defines it.
 * The legacy status picks the title text directly. The icon is picked through the
 * DeliveryStatusMapper display status and tinted with the theme's colorOnSurface.
 */
package deliveries.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.setStartDrawables
import app.ui.binding.SearchResultsBinding
import com.mypopsy.android.R
import deliverymapping.DeliveryStatusMapper
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.extensions.getDrawableCompat
import lanviria.extensions.getThemeColor

class DeliveryViewHolder(val binding: SearchResultsBinding, viewType: Int) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Read once per holder; onBindViewHolder passes it to the image loader.
     */
    val cornerRadius = itemView.resources.getDimensionPixelSize(R.dimen.radious_small)

    init {
        if (viewType != RecyclerView.NO_POSITION) {
            // viewType must be a valid ordinal, because values()[viewType] throws for anything
            // outside the enum's range.
            val status = LegacyDeliveryStatus.values()[viewType]
            val displayStatus = DeliveryStatusMapper.fromLegacy(status)

            // Icon chosen by the position of the display status in its enum
            val icon = when (displayStatus.ordinal) {
                0 -> R.drawable.ic_delivery_status_unconfirmed_16dp
                1, 2 -> R.drawable.ic_delivery_status_confirmed_16dp
                3, 7, 8 -> R.drawable.ic_delivery_status_cancelled_16dp
                4 -> R.drawable.ic_delivery_status_delivered_16dp
                5 -> R.drawable.ic_delivery_status_delivering_16dp
                6 -> R.drawable.ic_money_wallet_open
                else -> throw NoWhenBranchMatchedException()
            }

            binding.txtHeader.apply {
                visibility = View.VISIBLE
                setText(
                    when (status) {
                        LegacyDeliveryStatus.unconfirmed ->
                            R.string.title_delivery_status_unconfirmed
                        LegacyDeliveryStatus.confirmed, LegacyDeliveryStatus.processing ->
                            R.string.title_delivery_status_confirmed
                        LegacyDeliveryStatus.cancelled, LegacyDeliveryStatus.failed ->
                            R.string.title_delivery_status_cancelled
                        LegacyDeliveryStatus.delivered ->
                            R.string.title_delivery_status_delivered
                        LegacyDeliveryStatus.delivering ->
                            R.string.title_delivery_status_delivering
                        LegacyDeliveryStatus.waiting_payment ->
                            R.string.title_delivery_status_waiting_payment
                    }
                )

                // mutate() gives this drawable its own state, so the tint does not affect other
                // drawables loaded from the same resource.
                val iconDrawable = itemView.context.getDrawableCompat(icon).mutate()
                val finalDrawable = iconDrawable.apply {
                    setTint(getThemeColor(itemView.context, R.attr.colorOnSurface))
                }

                setStartDrawables(finalDrawable)
            }
        }
    }
}
