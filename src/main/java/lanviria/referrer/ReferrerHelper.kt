/*
 * Gives referrer code access to the Play install referrer service through a lazily built
 * InstallReferrerClient, along with the preferences and dispatcher that this code works with. The
 * client is created on first use. fetchReferrerUrl starts its connection, and the state listener
 * then reads the details through fetchReferrerDetails.
 */
package lanviria.referrer

import android.content.Context
import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import timber.log.Timber
import kotlinx.coroutines.CoroutineDispatcher

class ReferrerHelper(private val context: Context, val preferences: SharedPreferences, val dispatcher: CoroutineDispatcher) {

    /**
     * Built once per helper on first access and then reused, so startConnection and endConnection
     * act on the same client.
     */
    val installReferrerClient: InstallReferrerClient by lazy {
        InstallReferrerClient.newBuilder(context).build() ?: throw IllegalArgumentException("Please provide a valid Context.")
    }

    companion object {
        // A referrer is only taken as a link when it starts with one of these
        val validSchemes = arrayOf("lanviria://", "http://", "https://")

        /**
         * Returns null rather than throwing when reading the referrer fails; any Throwable is
         * logged and swallowed.
         */
        fun fetchReferrerDetails(helper: ReferrerHelper): ReferrerDetails? = try {
            helper.installReferrerClient.installReferrer
        } catch (e: Throwable) {
            Timber.e(e, "Couldn't get the referrer details")
            null
        }
    }

}
