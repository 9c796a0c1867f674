/*
 * Binds a priority item to the home screen 1200 ms later, and does nothing when the fragment has
 * no view.
 */
package app.home

import lanviria.home.home.view.HomeFragment
import app.priority.PriorityItem

class BindPriorityItemFunction(private val receiver: HomeFragment) : (PriorityItem) -> Unit {

    override fun invoke(item: PriorityItem) {
        receiver.view?.postDelayed(PriorityItemBinder(receiver, item), 1200)
    }
}
