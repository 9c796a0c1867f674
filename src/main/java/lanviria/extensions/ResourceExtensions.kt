/*
 * Context shortcuts that fetch colors and drawables by resource id.
 */
package lanviria.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * getDrawable is declared nullable; !! makes a null result throw NullPointerException, so the
 * return type stays non-null.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable = AppCompatResources.getDrawable(this, drawable)!!
