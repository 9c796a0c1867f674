package lanviria.referrer

import gx.a_2
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Completes only when ReferrerStateListener resumes or cancels this continuation, or the caller
 * cancels.
 */
internal suspend fun ReferrerHelper.fetchReferrerUrl(): String? = suspendCancellableCoroutine{
    installReferrerClient.c(ReferrerStateListener(it, this))

    it.invokeOnCancellation { throwable ->
        a_2.e("GetReferrerUrlUsecase").k(throwable, "Cancelling referrer request")
        installReferrerClient.a()
    }
}
