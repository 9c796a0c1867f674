/*
 * Turns the tag string that android-job stores with each scheduled request into the Job object
 * that runs it; these are android-job's Job type, not the lanviria.job.Job interface. Every
 * dependency comes in as a Dagger Provider, so nothing is resolved when the creator itself is
 * built. create calls get only for the branch whose tag matched, and calls it again for each job
 * built. All five sync jobs receive the ApiService Provider itself rather than an instance, while
 * LogoutJob gets none. Tags are compared exactly, so a job scheduled under any spelling not listed
 * here gets null.
 */
package lanviria.jobv2

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator
import javax.inject.Inject
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.analytics.FirebaseAnalytics
import lanviria.backend.ApiService
import lanviria.backend.LanviriaRemoteService
import lanviria.backend.LanviriaRemoteServiceUnauth
import lanviria.bus.Bus
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.usecase.GetRemoteConversationsUsecase
import lanviria.conversation.usecase.GetRemoteMessagesUsecase
import lanviria.conversation.usecase.SyncLocalMessagesUsecase
import lanviria.conversation.usecase.SyncRemoteMessagesUsecase
import lanviria.database.AnnonceRepository
import lanviria.database.CategoryRepository
import lanviria.database.FavoritesRepository
import lanviria.database.MessagesDao
import lanviria.database.NotificationRepository
import lanviria.location.CachedLocation
import lanviria.logging.Logger
import lanviria.notifications.NotificationFactory
import lanviria.preferences.PreferencesFactory
import lanviria.selling.usecase.UploadImagesUsecase
import lanviria.session.SessionManager
import lanviria.system.Device

/**
 * Builds the android-job jobs by their tag; the older App hands it to the JobManager.
 */
class LanviriaJobCreator @Inject constructor(
  private val annonceRepository: Provider<AnnonceRepository>,
  private val notificationRepository: Provider<NotificationRepository>,
  private val categoryRepository: Provider<CategoryRepository>,
  private val favoritesRepository: Provider<FavoritesRepository>,
  private val notificationFactory: Provider<NotificationFactory>,
  private val apiService: Provider<ApiService>,
  private val errorReporter: Provider<ErrorReporter>,
  private val uploadImagesUsecase: Provider<UploadImagesUsecase>,
  private val logger: Provider<Logger>,
  private val preferencesFactory: Provider<PreferencesFactory>,
  private val bus: Provider<Bus>,
  private val device: Provider<Device>,
  private val cachedLocation: Provider<CachedLocation>,
  private val remoteService: Provider<LanviriaRemoteService>,
  private val remoteServiceUnauth: Provider<LanviriaRemoteServiceUnauth>,
  private val sessionManager: Provider<SessionManager>,
  private val firebaseAnalytics: Provider<FirebaseAnalytics>,
  private val conversationsDao: Provider<ConversationsDao>,
  private val messagesDao: Provider<MessagesDao>,
  private val getRemoteConversationsUsecase: Provider<GetRemoteConversationsUsecase>,
  private val syncRemoteMessagesUsecase: Provider<SyncRemoteMessagesUsecase>,
  private val syncLocalMessagesUsecase: Provider<SyncLocalMessagesUsecase>,
  private val getRemoteMessagesUsecase: Provider<GetRemoteMessagesUsecase>
) : JobCreator {

  /**
   * An unknown tag gives null, which android-job treats as a job this creator does not know.
   */
  override fun create(tag: String): Job? = when (tag) {
    "LogoutJob" -> LogoutJob(remoteService.get(), sessionManager.get(), device.get(), errorReporter.get())
    "SyncAnnoncesJob" -> SyncAnnoncesJob(apiService, uploadImagesUsecase.get(), annonceRepository.get(), firebaseAnalytics.get(), errorReporter.get())
    "SyncConfigurationJob" -> SyncConfigurationJob(categoryRepository.get(), apiService, preferencesFactory.get(), errorReporter.get())
    "SyncDeviceJob" -> SyncDeviceJob(apiService, remoteService.get(), remoteServiceUnauth.get(), cachedLocation.get(), device.get(), errorReporter.get())
    "SyncFavoritesJob" -> SyncFavoritesJob(apiService, favoritesRepository.get(), firebaseAnalytics.get(), errorReporter.get())
    "SyncFeedJob" -> SyncFeedJob(apiService, notificationRepository.get(), notificationFactory.get(), errorReporter.get())
    else -> null
  }

  companion object {
    /**
     * Schedules every sync job; each keeps at most one pending request of its own.
     */
    @JvmStatic
    fun scheduleFullSync() {
      // Schedules five of the six job types that create knows; LogoutJob is not part of a full
      // sync.
      SyncConfigurationJob.scheduleJob()
      SyncDeviceJob.scheduleJob()
      SyncAnnoncesJob.scheduleJob()
      SyncFavoritesJob.scheduleJob()
      SyncFeedJob.scheduleJob()
    }
  }
}
