/*
 * Glide transformation that copies the source into a pooled bitmap of its own size and strokes a
 * rectangle of the given colour over it. The colour is written into the cache key, both in the id
 * string and as four raw bytes.
 */
package app.image

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.annotation.ColorInt
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Draws a border of the given colour around the image, inside its edges.
 */
class BorderTransformation(@ColorInt private val color: Int) : BitmapTransformation() {
    private val id = "BorderTransformation:$color"

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(id.toByteArray())
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val bitmap = pool[toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.ARGB_8888]
        val canvas = Canvas(bitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)
        // The stroke is a fiftieth of the shorter side, at least 1 px: a 400x300 image gets a 6 px
        // border, and a 30x30 one gets 1 px.
        val stroke = maxOf(1f, minOf(bitmap.width, bitmap.height) / 50f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            this.color = this@BorderTransformation.color
        }
        // A stroke is centred on its path, so insetting the rectangle by half the width keeps the
        // whole line inside the bitmap.
        canvas.drawRect(stroke / 2, stroke / 2, bitmap.width - stroke / 2, bitmap.height - stroke / 2, paint)
        return bitmap
    }
}
