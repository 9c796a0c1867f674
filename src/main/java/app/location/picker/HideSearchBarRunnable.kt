package app.location.picker

import android.view.animation.DecelerateInterpolator
import animation.ViewAnimations
import lanviria.location.view.picker.LocationPickerFragment

internal class HideSearchBarRunnable(private val fragment: LocationPickerFragment) : Runnable {

    override fun run() {
        // Animate the search bar back into place, then update the fab
        if (fragment.connectivity.isOnline) {
            val transitionDuration = 600L
            ViewAnimations.animate(fragment.binding.containerSearchBar).apply {
                duration(transitionDuration)
                translationY(0f)
                interpolator(DecelerateInterpolator())
                // The fab changes only after the bar has finished moving back.
                withEndAction { fragment.binding.fab.p() }
                start()
            }
        }
    }
}
