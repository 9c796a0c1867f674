package app.attrs

import kotlinx.coroutines.withContext

internal class InstallReferrerCoroutine(
    private val viewModel: HomeMainViewModel,
) {
    suspend fun run() {
        // Errors thrown while fetching are caught and sent to onFailure instead of propagating.
        runCatching {
            viewModel
                .referrerUsecase.get()
                .run {
                    withContext(context) {
                        fetchReferrer()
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
            gx.a_2.c(it)
        }
    }
}
