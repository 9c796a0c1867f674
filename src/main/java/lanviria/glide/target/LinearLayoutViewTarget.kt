/*
 * Lets Glide load a Bitmap into a LinearLayout by showing it as the layout's background rather
 * than as image content. Placeholder and error drawables also go to the background. A Glide
 * transition gets an adapter that reads and writes that same background, so it can animate from
 * the current one.
 */
package lanviria.glide.target

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.LinearLayout

import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class LinearLayoutViewTarget(private val linearLayout: LinearLayout) :
    CustomViewTarget<LinearLayout, Bitmap>(linearLayout) {
  override fun onResourceCleared(placeholder: Drawable?) {
    linearLayout.background = placeholder
  }

  override fun onLoadFailed(errorDrawable: Drawable?) {
    linearLayout.background = errorDrawable
  }

  override fun onResourceReady(
      resource: Bitmap,
      transition: Transition<in Bitmap>?
  ) {
    val drawable = BitmapDrawable(linearLayout.resources, resource)
    // Transition.transition returns false when it did not apply the resource itself, and in that
    // case the wrapped bitmap is set directly.
    if (transition?.transition(resource, object : Transition.ViewAdapter {
          override fun getView(): LinearLayout = linearLayout

          override fun getCurrentDrawable(): Drawable? = linearLayout.background

          override fun setDrawable(drawable: Drawable?) {
            linearLayout.background = drawable
          }
        }) == false) {
      linearLayout.background = drawable
    }
  }
}
