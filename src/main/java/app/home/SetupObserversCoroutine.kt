/*
 * Collects the home view model's banner flow into FeaturedBannerCollector, suspending until the
 * flow completes or the caller is cancelled.
 */
package app.home

import kotlinx.coroutines.CoroutineScope
import lanviria.home.home.view.HomeFragment

class SetupObserversCoroutine(private val fragment: HomeFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.homeViewModel.banner.collect(FeaturedBannerCollector(fragment))
    }
}
