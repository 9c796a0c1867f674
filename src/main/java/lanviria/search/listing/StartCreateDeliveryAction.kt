/*
 * Opens the delivery-creation wizard for a search result, tagging the start with an analytics
 * source chosen by the type of activity hosting the fragment.
 */
package lanviria.search.listing

import lanviria.extensions.toSimpleListing
import lanviria.HomeActivity
import lanviria.analytics.AnalyticsSource
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.profile.view.ProfileActivity
import lanviria.search.featured.view.FeaturedActivity
import lanviria.search.results.SearchActivity
import lanviria.search.results.view.SearchFragment
import search.SearchResultItem

class StartCreateDeliveryAction(
    val fragment: SearchFragment,
    val item: SearchResultItem
) :
    () -> Unit {
    override fun invoke() {
        // Example: a fragment inside a HomeActivity yields SEARCH_HOME; any other host, including
        // a detached fragment whose activity is null, makes error throw IllegalStateException
        // before the wizard starts.
        val entry = when (val activity = fragment.activity) {
            is SearchActivity -> AnalyticsSource.SEARCH
            is HomeActivity -> AnalyticsSource.SEARCH_HOME
            is ProfileActivity -> AnalyticsSource.USER_PROFILE
            is FeaturedActivity -> AnalyticsSource.FEATURED
            else -> error("Unknown activity trigger from search fragment: ${fragment.activity}")
        }
        CreateDeliveryWizardActivity.start(fragment.requireContext(), item.toSimpleListing(), entry)
    }
}
