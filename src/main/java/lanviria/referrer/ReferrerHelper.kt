package lanviria.referrer

import android.content.Context
import android.content.SharedPreferences
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import ej.b0_2
import gx.a_2

internal class ReferrerHelper(private val context: Context, val preferences: SharedPreferences, private val dispatcher: b0_2) {

    /**
     * Built on first use; if the factory returns null, this throws IllegalArgumentException
     * instead of leaving the client null.
     */
    val installReferrerClient: InstallReferrerClient by lazy {
        k3.a_2(context) ?: throw IllegalArgumentException("Please provide a valid Context.")
    }

    companion object {
        // A referrer is only taken as a link when it starts with one of these
        val validSchemes = arrayOf("lanviria://", "http://", "https://")

        /**
         * Any Throwable, including one from building the client, is caught, so callers get null
         * instead of a crash.
         */
        fun fetchReferrerDetails(helper: ReferrerHelper): ReferrerDetails? = try {
            helper.installReferrerClient.b()
        } catch (e: Throwable) {
            a_2.d(e, "Couldn't get the referrer details")
            null
        }
    }

}
