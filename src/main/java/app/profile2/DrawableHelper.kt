/*
 * Loads the drawable with resource id res through ContextCompat, using the view's own context.
 */
package app.profile2

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat

object DrawableHelper {
    fun getDrawable(view: View, name: String, res: Int): Drawable? = ContextCompat.getDrawable(view.context, res)
}
