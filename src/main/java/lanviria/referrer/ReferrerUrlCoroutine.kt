/*
 * Suspends until the install referrer setup callback resolves, connecting the helper's client with
 * a listener bound to the continuation; cancellation, including failure responses, ends the
 * connection.
 */
package lanviria.referrer

import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

internal suspend fun ReferrerHelper.fetchReferrerUrl(): String? = suspendCancellableCoroutine{
    installReferrerClient.startConnection(ReferrerStateListener(it, this))

    it.invokeOnCancellation { throwable ->
        Timber.tag("GetReferrerUrlUsecase").w(throwable, "Cancelling referrer request")
        installReferrerClient.endConnection()
    }
}
