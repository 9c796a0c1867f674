/*
 * Maps each scroll event to true when the view scrolled down, that is, when scrollY grew since the
 * previous event.
 */
package app.view.util

import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import io.reactivex.functions.Function

object ScrollEndMapper: Function<ViewScrollChangeEvent, Boolean> {

    override fun apply(scrollEvent: ViewScrollChangeEvent): Boolean {
        // Equal positions, or scrolling up, give false.
        return scrollEvent.oldScrollY < scrollEvent.scrollY
    }

}
