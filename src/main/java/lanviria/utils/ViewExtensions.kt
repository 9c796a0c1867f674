/*
 * Replaces the view's top padding with the window's top system inset each time insets are applied,
 * keeping the other padding and passing the insets on unchanged.
 */
@file:JvmName("ViewExtensions")

package lanviria.utils

import android.view.View
import androidx.core.view.ViewCompat

fun View.fitSystemInsetsTopPadding() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
        this.setPaddingRelative(
            paddingStart,
            insets.systemWindowInsetTop,
            paddingEnd,
            paddingBottom
        )
        insets
    }
}
