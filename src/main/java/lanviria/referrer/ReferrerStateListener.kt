/*
 * Turns the install referrer client's setup callback into a single result for a suspended caller.
 * On OK it resumes the continuation with a referrer link, or with null when a link was already
 * consumed or none qualifies. Every other response code, and a service disconnect, cancel the
 * continuation with a RuntimeException. The "referred_used" preference flag is shared state: once
 * a link is accepted the flag is set, so later calls resume with null.
 */
package lanviria.referrer

import androidx.core.content.edit
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import lanviria.referrer.ReferrerHelper.Companion.fetchReferrerDetails
import lanviria.referrer.ReferrerHelper.Companion.validSchemes
import kotlin.coroutines.resume
import timber.log.Timber

internal class ReferrerStateListener(
    private val continuation: CancellableContinuation<String?>,
    private val helper: ReferrerHelper
) : InstallReferrerStateListener {

    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        with(helper) {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    // The flag is checked before the details are read, so a link is handed out at
                    // most once per preferences store.
                    if (preferences.getBoolean("referred_used", false)) {
                        // only consider non-consumed referrer
                        continuation.resume(null)
                        return
                    }
                    val referrerDetails = fetchReferrerDetails(this)
                    val url = referrerDetails?.installReferrer?.takeIf {
                        it.isNotBlank()
                    }?.takeIf {
                        validSchemes.any { s -> it.startsWith(s) }
                    }

                    if (url != null) {
                        preferences.edit {
                            putBoolean("referred_used", true)
                        }
                    } else {
                        // The referrer is read a second time here only to log the raw value that
                        // was rejected.
                        Timber.w("Refererrer parsing url null, source: " + fetchReferrerDetails(helper)?.installReferrer)
                    }

                    // Resumes only while the caller is still waiting; after a cancellation the URL
                    // is dropped, but the flag written above stays set.
                    if (continuation.isActive) continuation.resume(url)
                }

                // Every code other than OK cancels the caller.
                InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE ->
                    continuation.cancel(RuntimeException("Connection couldn't be established."))

                InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ->
                    continuation.cancel(RuntimeException("API not available on the current Play Store app."))

                else ->
                    continuation.cancel(RuntimeException("Install referrer setup failed with code $responseCode."))
            }
        }
    }

    /**
     * A disconnect also cancels, which runs the cancellation handler in fetchReferrerUrl and ends
     * the client connection.
     */
    override fun onInstallReferrerServiceDisconnected() {
        continuation.cancel(RuntimeException("onInstallReferrerServiceDisconnected()"))
    }
}
