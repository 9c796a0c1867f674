package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

fun Context.showMessage(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/**
 * A copy of the drawable tinted with the colour, or null when the drawable is missing.
 */
fun Context.tintedDrawable(@DrawableRes drawable: Int, @ColorRes color: Int): Drawable? =
    ContextCompat.getDrawable(this, drawable)?.mutate()?.also { DrawableCompat.setTint(it, ContextCompat.getColor(this, color)) }
