/*
 * Sets the toolbar to the given elevation when the animation ends; start, cancel and repeat do
 * nothing.
 */
package app.listing.edit

import android.animation.Animator
import com.google.android.material.appbar.MaterialToolbar
import lanviria.listing.edit.view.EditListingFragment

class ToolbarElevationListener(
    private val host: EditListingFragment,
    private val elevation: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    /**
     * The toolbar is the fourth view of the fragment's binding.
     */
    override fun onAnimationEnd(animation: Animator) {
        (host.binding.fourth as MaterialToolbar).elevation = elevation
    }

    override fun onAnimationRepeat(animation: Animator) = Unit
}
