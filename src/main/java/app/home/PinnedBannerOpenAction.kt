/*
 * Opens a pinned priority item's URL with an ACTION_VIEW intent limited to one fixed package. When
 * a featured item is present, logs the click with its title to every analytics provider. A
 * cancelable item is then dismissed in the view model and its view hidden.
 */
package app.home

import android.content.Intent
import android.view.View
import lanviria.home.home.view.HomeFragment

class PinnedBannerOpenAction(private val holder: PriorityItemBinder) : Function0<Unit> {

    override fun invoke() {
        val fragment = holder.fragment
        val item = holder.item
        val context = fragment.requireContext()
        val intent = Intent(Intent.ACTION_VIEW, item.url)
        // With the package set, only that package can handle the URL, and startActivity throws
        // ActivityNotFoundException if none there matches.
        intent.setPackage("com.mypopsy.android")
        context.startActivity(intent)
        fragment.homeViewModel.featuredItem.value?.let { featured ->
            fragment.homeViewModel.analytics.providers.forEach {
                it.logEvent("on_pinned_message_click", mapOf("title" to featured.title))
            }
        }

        if (item.isCancelable) {
            fragment.homeViewModel.dismissPriorityItem(item)
            val binding = fragment.binding.viewPriority
            binding.root.visibility = View.GONE
        }
    }
}
