/*
 * Reads the featured seller key from remote configuration and publishes it as Loaded; without a
 * key it publishes Unavailable and logs an error that carries the current or fallback country
 * code.
 */
package search.featured.support

import timber.log.Timber
import lanviria.util.RareButExpectedException
import search.featured.support.FeaturedViewModel.FeaturedState

internal class RequestFeaturedSellerKeyCoroutine(
    private val viewModel: FeaturedViewModel,
) {
    suspend fun requestFeaturedSellerKey() {
        val key = viewModel.remoteConfiguration.featured()?.sellerKey

        if (key != null) {
            viewModel.mutableState.emit(FeaturedState.Loaded(key))
        } else {
            val countryCode = viewModel.positionRepository.positionOrFallback().countryCode
            viewModel.mutableState.emit(FeaturedState.Unavailable)
            Timber.e(RareButExpectedException("Not a featured seller, cc = $countryCode"))
        }
    }
}
