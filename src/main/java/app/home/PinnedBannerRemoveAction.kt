/*
 * Handles the priority view's remove button. It hides the view, logs a parameterless removal event
 * to each analytics provider, and then dismisses the item through the home view model.
 */
package app.home

import android.view.View
import lanviria.home.home.view.HomeFragment

class PinnedBannerRemoveAction(private val holder: PriorityItemBinder) : Function0<Unit> {

    override fun invoke() {
        val fragment = holder.fragment
        val item = holder.item
        val binding = fragment.binding.viewPriority
        binding.root.visibility = View.GONE
        fragment.homeViewModel.analytics.providers.forEach {
            it.logEvent("on_pinned_message_removed", null)
        }

        fragment.homeViewModel.dismissPriorityItem(item)
    }
}
