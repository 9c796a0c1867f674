/*
 * Keeps the device touch slop, the down point, a swiping flag and a direction callback.
 */
package app.swipe

import android.content.Context
import android.view.ViewConfiguration

class SwipeDetector(context: Context, private val listener: (SwipeDirection) -> Unit) {
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f

    private var downY = 0f

    private var swiping = false
}
