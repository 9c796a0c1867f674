/*
 * Drops the toolbar's elevation to zero as soon as the animation starts; the other callbacks do
 * nothing.
 */
package app.listing.edit

import android.animation.Animator
import com.google.android.material.appbar.MaterialToolbar
import lanviria.listing.edit.view.EditListingFragment

class ToolbarResetListener(private val host: EditListingFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        (host.binding.fourth as MaterialToolbar).elevation = 0f
    }

    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}
