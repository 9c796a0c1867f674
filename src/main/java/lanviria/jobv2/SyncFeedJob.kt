/*
 * Every hour, for the user key read at construction, fetches feed items newer than the stored
 * NEWSFEED_LAST_ITEM marker. Each item is turned into a notification, and the marker is advanced
 * so later runs skip items already seen.
 */
package lanviria.jobv2

import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.database.NotificationRepository
import lanviria.models.feed.FeedItem
import lanviria.notifications.NotificationFactory

class SyncFeedJob(
    apiServiceProvider: Provider<ApiService>,
    private val notificationRepository: NotificationRepository,
    private val notificationFactory: NotificationFactory,
    errorReporter: ErrorReporter
): BaseJob(errorReporter) {

    companion object {
        @JvmStatic
        fun scheduleJob(): Int? {
            val jobRequest = JobRequest.Builder("SyncFeedJob")
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            return jobRequest.uniqueSchedule("SyncFeedJob", 1L, TimeUnit.HOURS.toMillis(1L))
        }
    }

    private val apiService: ApiService = apiServiceProvider.get()
    /**
     * Preferences and user key are read once, when the job is constructed.
     */
    private val preferences = apiService.session().preference
    private val userKey = apiService.session().user?.key()

    override fun run(): Result {
        if (isTheUserLogged()) {
            val feedItems = remoteFeedItems()
            feedItems.forEach { notify(it) }
            // The marker comes from the first returned item plus one, e.g. a time of 1,000 stores
            // 1,001, which the next fetch passes. An empty list leaves the marker unchanged.
            feedItems.firstOrNull()?.let {
                preferences.set("NEWSFEED_LAST_ITEM", it.`when`.time + 1)
            }
        } else {
            errorReporter.log("User not logged in")
        }
        return Result.SUCCESS
    }

    private fun remoteFeedItems(): List<FeedItem> {
        // On the first run no marker exists, so 0 is passed.
        return apiService.feed(preferences.getLong("NEWSFEED_LAST_ITEM", 0)).toBlocking().toIterable().toList()
    }

    private fun notify(feedItem: FeedItem) {
        // The factory may return null; such items produce no notification, but they can still set
        // the marker.
        notificationFactory.from(feedItem)?.let { notificationRepository.notify(userKey, it) }
    }


    private fun isTheUserLogged(): Boolean {
        return userKey != null
    }

}
