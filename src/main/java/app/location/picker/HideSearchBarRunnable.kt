/*
 * Runnable that slides the search bar back to its resting offset and then shows the floating
 * button, only while connectivity is available.
 */
package app.location.picker

import android.view.animation.DecelerateInterpolator
import androidx.core.view.ViewCompat
import lanviria.location.view.picker.LocationPickerFragment

internal class HideSearchBarRunnable(private val fragment: LocationPickerFragment) : Runnable {

    override fun run() {
        // Animate the search bar back into place, then update the fab
        if (fragment.connectivity.isAvailable) {
            val transitionDuration = 600L
            ViewCompat.animate(fragment.binding.containerSearchBar).apply {
                setDuration(transitionDuration)
                translationY(0f)
                setInterpolator(DecelerateInterpolator())
                // The button is shown only once the slide ends, so it does not appear over a bar
                // still moving.
                withEndAction { fragment.binding.btnFab.show() }
                start()
            }
        }
    }
}
