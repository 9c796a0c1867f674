/*
 * Scroll-event filter that passes only while the anchor view's bottom edge lies within 200 pixels
 * of the other view's top edge on screen.
 */
package app.view.util

import android.view.View
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import io.reactivex.functions.Predicate
import kotlin.math.abs

class OverlapPredicate<T>(
    private val anchorView: View,
    private val anchorLocation: IntArray,
    private val otherView: View,
    private val otherLocation: IntArray
): Predicate<ViewScrollChangeEvent> {

    override fun test(t: ViewScrollChangeEvent): Boolean {
        // The caller-owned arrays are refilled on each test, so no arrays are allocated per event;
        // index 1 is y. Example: anchor top 500, height 300, other top 900 gives abs(800 - 900) =
        // 100, which passes.
        anchorView.getLocationOnScreen(anchorLocation)
        otherView.getLocationOnScreen(otherLocation)

        return abs(anchorLocation[1] + anchorView.height - otherLocation[1]) < 200
    }

}
