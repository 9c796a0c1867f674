/*
 * Runs the supplied action on each click of the view it is set on.
 */
package app.home

import android.view.View
import app.priority.PriorityItem

class ActionClickListener(priorityItem: PriorityItem, private val action: () -> Unit) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
