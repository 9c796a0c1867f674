/*
 * Builds and shows an alert dialog that describes a delivery's status to either the seller or the
 * buyer. showDeliveryStatusDialog picks a title, a tinted icon and a message from the status. It
 * then turns email addresses in the message into links and wires the OK button through
 * DialogButtonListener, which runs the caller's callback or only dismisses. Link taps work only
 * because the message view gets its movement method after show().
 */
package app.delivery.switchmaps

import android.content.Context
import android.content.DialogInterface
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mypopsy.android.R
import delivery.data.DeliveryStatus
import lanviria.backend.model.Price
import lanviria.extensions.getColorCompat
import lanviria.extensions.getDrawableCompat
import lanviria.extensions.getThemeColor
import com.google.android.material.dialog.MaterialAlertDialogBuilder

object DeliveryStatusDialog {
    /**
     * Runs the callback when one is given; with a null callback, the click only dismisses the
     * dialog.
     */
    class DialogButtonListener(val callback: (() -> Unit)?) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            val callback = callback
            if (callback != null) {
                callback()
            } else {
                dialog.dismiss()
            }
        }
    }

    /**
     * A null callback means OK only closes the dialog; cancelable controls whether a back press or
     * an outside tap can also dismiss it.
     */
    fun showDeliveryStatusDialog(
        context: Context,
        isSeller: Boolean,
        deliveryStatus: DeliveryStatus,
        price: Price,
        callback: (() -> Unit)?,
        cancelable: Boolean
    ) {

        // There is no else branch, so every DeliveryStatus value must be matched here; CANCELLED,
        // FAILED and UNKNOWN share one title, as do CONFIRMED and PROCESSING.
        @StringRes val titleRes = when (deliveryStatus) {
            DeliveryStatus.UNCONFIRMED ->
                R.string.title_delivery_status_unconfirmed

            DeliveryStatus.CANCELLED, DeliveryStatus.FAILED, DeliveryStatus.UNKNOWN ->
                R.string.title_delivery_status_cancelled

            DeliveryStatus.CONFIRMED, DeliveryStatus.PROCESSING ->
                R.string.title_delivery_status_confirmed

            DeliveryStatus.DELIVERED ->
                R.string.title_delivery_status_delivered

            DeliveryStatus.DELIVERING ->
                R.string.title_delivery_status_delivering

            DeliveryStatus.WAITING_PAYMENT ->
                R.string.title_delivery_status_waiting_payment
        }

        // Uses the same grouping as the title, except that WAITING_PAYMENT gets a wallet icon
        // instead of a status icon.
        @DrawableRes val iconRes = when (deliveryStatus) {
            DeliveryStatus.UNCONFIRMED ->
                R.drawable.ic_delivery_status_unconfirmed_16dp

            DeliveryStatus.CANCELLED, DeliveryStatus.FAILED, DeliveryStatus.UNKNOWN ->
                R.drawable.ic_delivery_status_cancelled_16dp

            DeliveryStatus.CONFIRMED, DeliveryStatus.PROCESSING ->
                R.drawable.ic_delivery_status_confirmed_16dp

            DeliveryStatus.DELIVERED ->
                R.drawable.ic_delivery_status_delivered_16dp

            DeliveryStatus.DELIVERING ->
                R.drawable.ic_delivery_status_delivering_16dp

            DeliveryStatus.WAITING_PAYMENT ->
                R.drawable.ic_money_wallet_open

        }

        // Only DELIVERED and plain CANCELLED get their own colour; FAILED and UNKNOWN use the
        // default despite the cancelled icon.
        val iconColor = when (deliveryStatus) {
            DeliveryStatus.DELIVERED ->
                context.getColorCompat(R.color.green_600)
            DeliveryStatus.CANCELLED ->
                getThemeColor(context, androidx.appcompat.R.attr.colorError)
            else ->
                getThemeColor(context, com.google.android.material.R.attr.colorOnSurface)
        }

        // mutate() gives this drawable its own state, so the tint does not carry over to other
        // uses of the same resource.
        val drawable = context.getDrawableCompat(iconRes).mutate().also {
            it.setTint(iconColor)
        }

        // Seller and buyer texts differ for every status except WAITING_PAYMENT, which both share;
        // only the seller's UNCONFIRMED message receives the price, formatted with toString().
        val message = if (isSeller) {

            when (deliveryStatus) {
                DeliveryStatus.UNCONFIRMED ->
                    context.getString(R.string.msg_delivery_status_seller_unconfirmed, price.toString())

                DeliveryStatus.CANCELLED, DeliveryStatus.FAILED, DeliveryStatus.UNKNOWN ->
                    context.getString(R.string.msg_delivery_status_seller_cancelled)

                DeliveryStatus.CONFIRMED, DeliveryStatus.PROCESSING ->
                    context.getString(R.string.msg_delivery_status_seller_confirmed)

                DeliveryStatus.DELIVERED ->
                    context.getString(R.string.msg_delivery_status_seller_delivered)

                DeliveryStatus.DELIVERING ->
                    context.getString(R.string.msg_delivery_status_seller_delivering)

                DeliveryStatus.WAITING_PAYMENT ->
                    context.getString(R.string.msg_delivery_status_pending_payment)

            }
        } else {
            when (deliveryStatus) {
                DeliveryStatus.UNCONFIRMED ->
                    context.getString(R.string.msg_delivery_status_buyer_unconfirmed)

                DeliveryStatus.CANCELLED, DeliveryStatus.FAILED, DeliveryStatus.UNKNOWN ->
                    context.getString(R.string.msg_delivery_status_buyer_cancelled)

                DeliveryStatus.CONFIRMED, DeliveryStatus.PROCESSING ->
                    context.getString(R.string.msg_delivery_status_buyer_confirmed)

                DeliveryStatus.DELIVERED ->
                    context.getString(R.string.msg_delivery_status_buyer_delivered)

                DeliveryStatus.DELIVERING ->
                    context.getString(R.string.msg_delivery_status_buyer_delivering)

                DeliveryStatus.WAITING_PAYMENT ->
                    context.getString(R.string.msg_delivery_status_pending_payment)
            }
        }

        val spannable = SpannableString(message)

        // Turns email addresses in the message into clickable URL spans; they do not respond to
        // taps until a movement method is set below.
        Linkify.addLinks(
            spannable, Linkify.EMAIL_ADDRESSES
        )

        // Theme override 0 keeps the context's default dialog theme.
        val dialog = MaterialAlertDialogBuilder(context, 0)
            .setIcon(drawable)
            .setCancelable(cancelable)
            .setTitle(titleRes)
            .setMessage(spannable)
            .setPositiveButton(android.R.string.ok, DialogButtonListener(callback))
            .create()
        // The message TextView exists only once the dialog is shown, so the lookup below must come
        // after show().
        dialog.show()

        // Without LinkMovementMethod, taps on the linked addresses would do nothing; the safe call
        // skips this step if the layout has no message view.
        dialog.findViewById<TextView>(android.R.id.message)?.also {
            it.movementMethod = LinkMovementMethod.getInstance()
        }
    }

}
