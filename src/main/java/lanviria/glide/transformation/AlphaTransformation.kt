/*
 * Redraws a bitmap onto a pooled bitmap of the same size through a Paint carrying the given alpha,
 * so the result is the source with its opacity scaled. The cache key mixes in the alpha, so each
 * alpha value is cached separately.
 */
package lanviria.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Alphas a image applying a transparency between 0 and 255
 */
class AlphaTransformation(private val alpha: Int) : BitmapTransformation() {
  private val id = "AlphaTransformation:$alpha"

  override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    messageDigest.update(id.toByteArray())
    // The alpha is also fed in as four big-endian bytes; for alpha 128 these are 00 00 00 80.
    val data = ByteBuffer.allocate(4)
        .putInt(alpha)
        .array()
    messageDigest.update(data)
  }

  override fun transform(
      pool: BitmapPool,
      toTransform: Bitmap,
      outWidth: Int,
      outHeight: Int
  ): Bitmap {
    // outWidth and outHeight are ignored, so the output keeps the source's size.
    val w = toTransform.width
    val h = toTransform.height

    val config = toTransform.config ?: Bitmap.Config.ARGB_8888
    val bitmap = pool[w, h, config]

    val canvas = Canvas(bitmap)

    // Paint alpha scales the opacity of each drawn pixel by alpha/255, so 128 leaves roughly half
    // opacity.
    val paint = Paint().apply { setAlpha(this@AlphaTransformation.alpha) }
    canvas.drawBitmap(toTransform, 0f, 0f, paint)
    return bitmap
  }
}
