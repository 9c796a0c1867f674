package lanviria.network

import app.extensions.isForbiddenBecauseBanned
import app.sync2.SyncScheduler
import block.BlockReason
import okhttp3.Interceptor
import okhttp3.Response
import lanviria.app.LanviriaApp

/**
 * Watches every response for a ban of the current user and, on a ban, blocks the app and cancels
 * scheduled sync work.
 */
class UserBanInterceptor(private val syncScheduler: SyncScheduler) : Interceptor {

    /**
     * The request runs first because the ban can only be read from its response, which is returned
     * unchanged either way.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = chain.request().url.encodedPath

        // Other users' profiles are skipped; every other response may report a ban of the current user
        if(!url.startsWith("/api/v1/users/") || url.startsWith("/api/v1/users/me"))
            if(response.isForbiddenBecauseBanned()){
                LanviriaApp.appBlock = true to BlockReason.USER_BANNED
                syncScheduler.clearWork()
            }
        return response
    }
}
