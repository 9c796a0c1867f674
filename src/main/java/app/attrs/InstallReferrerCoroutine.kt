/*
 * Fetches the install referrer on the use case's dispatcher. A result is reported to analytics and
 * then emitted to referrer observers. A failure thrown while fetching is logged instead.
 */
package app.attrs

import kotlinx.coroutines.withContext
import timber.log.Timber
import lanviria.referrer.fetchReferrerUrl

internal class InstallReferrerCoroutine(
    private val viewModel: HomeMainViewModel,
) {
    suspend fun run() {
        runCatching {
            viewModel
                .referrerUsecase.get()
                .run {
                    withContext(dispatcher) {
                        fetchReferrerUrl()
                    }
                }
        }.onSuccess { source ->
            source?.let {
                viewModel
                    .analytics.get()
                    .onInstallReferrer(it)

                // notify referrer observers about referrer changes
                viewModel.referrerEmitter.emit(it)
            }

        }.onFailure {
            Timber.e(it)
        }
    }
}
