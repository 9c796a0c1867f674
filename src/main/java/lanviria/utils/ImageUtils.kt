/*
 * Loads and shapes images with Glide. The ImageView extensions load a URL asynchronously with
 * rounded, circular or center-cropped transforms and return the Glide target. The notification
 * helpers instead block the calling thread for up to six seconds through getOrNull, returning null
 * on failure or timeout, so they must run on a background thread. Drawables are rasterized by
 * toBitmap before being wrapped as circular RoundedBitmapDrawables.
 */
package lanviria.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.mypopsy.android.R
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

object ImageUtils {

    @JvmStatic
    fun convertBitmapToCircularBitmapDrawable(
        context: Context,
        drawable: Drawable
    ): RoundedBitmapDrawable {
        val rdb = RoundedBitmapDrawableFactory.create(context.resources, drawable.toBitmap())
        rdb.isCircular = true

        return rdb
    }

    /**
     * Returns a BitmapDrawable's own bitmap as is; any other drawable is drawn into a new
     * ARGB_8888 bitmap at its intrinsic size.
     */
    fun Drawable.toBitmap(): Bitmap {
        if (this is BitmapDrawable && this.bitmap != null) {
            return this.bitmap
        }

        // Drawables without an intrinsic size, such as solid colors, report -1, so a 1x1 bitmap
        // receives their single drawn pixel.
        val bitmap = if (intrinsicWidth > 0 && intrinsicHeight > 0) {
            Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }

        val canvas = Canvas(bitmap)

        // The bounds must match the canvas or draw() paints nothing or only part of it; this also
        // changes the drawable's own bounds.
        setBounds(0, 0, canvas.width, canvas.height)
        draw(canvas)

        return bitmap
    }

    fun getNotificationLargeIconBitmap(context: Context, url: String?): Bitmap? {
        // The icon is a square sized by the platform's large-icon width, and CircleCrop makes it
        // round.
        val iconSize = context.resources
            .getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
        return Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .transform(CircleCrop())
            )
            .submit(iconSize, iconSize)
            .getOrNull(6, TimeUnit.SECONDS)
    }

    fun getNotificationImageBitmap(context: Context, url: String?): Bitmap? {
        val width = context.resources.getDimensionPixelSize(R.dimen.notification_big_img_size)
        // The height is half the width, giving a 2:1 image; for example, 512 px wide gives 256 px
        // tall.
        val height = width / 2
        return Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .centerCrop()
            )
            .submit(width, height)
            .getOrNull(6, TimeUnit.SECONDS)
    }
}

/**
 * CenterCrop runs before RoundedCorners, so corners of radius pixels are cut on the already
 * cropped image.
 */
fun ImageView.setRoundedCornersImageUrl(url: String?, radius: Int, placeHolder: Int = 0): ViewTarget<ImageView, Drawable> {
    return Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(radius)).placeholder(placeHolder)
        )
        .into(this)
}

fun ImageView.setProfileImageUrl(url: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .centerCrop()
                .circleCrop()
        )
        .into(this)
}

fun ImageView.setRoundImageUrl(
    url: String,
    placeHolder: Int = R.drawable.bg_round_placeholder,
    tint: Int = 0
) {
    // The placeholder is resolved up front so it can be tinted; getDrawable may return null, and
    // tinting is then skipped.
    val placeholderDrawable = ContextCompat.getDrawable(context, placeHolder)
    // The tint is applied only when non-zero; 0 means no tint.
    if (tint != 0) {
        // MULTIPLY multiplies the placeholder's colors by the tint, darkening it, and sets the
        // filter on this drawable instance.
        placeholderDrawable?.setColorFilter(tint, PorterDuff.Mode.MULTIPLY)
    }
    Glide.with(context)
        .load(url)
        .apply(
            RequestOptions()
                .transform(CircleCrop())
                .placeholder(placeholderDrawable)
        )
        .into(this)
}
