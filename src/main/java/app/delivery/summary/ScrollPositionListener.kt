/*
 * Runs on each new vertical scroll offset. It shows or hides the scroll-down button, then
 * re-checks whether the payment buttons may be enabled.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class ScrollPositionListener(private val fragment: CreateDeliverySummaryFragment) :
        (Int) -> Unit {
    override fun invoke(scrollY: Int) {
        val visibleHeight = scrollY + fragment.binding.scroll.height
        // Holds the payment container's y position, compared with the viewport's bottom edge; for
        // example scrollY 300 with a 900 px tall scroll view gives 1200, so a container at y 1500
        // keeps the button shown.
        val distanceFromBottom = fragment.binding.containerPaymentMethod.y
        // The scroll-down button is shown only while the payment methods are below the visible area
        if (visibleHeight <= distanceFromBottom && fragment
                        .binding.btnScrollDown.visibility != View.VISIBLE
        ) {
            fragment.binding.btnScrollDown.show()
        }
        if (visibleHeight >= distanceFromBottom && fragment
                        .binding.btnScrollDown.visibility == View.VISIBLE
        ) {
            fragment.binding.btnScrollDown.hide()
        }
        fragment.setPaymentButtonsEnabled(fragment.isAtBottom())
    }
}
