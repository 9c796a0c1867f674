/*
 * Fetches the server configuration and marks the category repository dirty when the server's
 * category or translation timestamps are newer than those stored by the previous run. It then
 * stores the new timestamps in a dedicated preferences file.
 */
package lanviria.jobv2

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.database.CategoryRepository
import lanviria.models.core.Configuration
import lanviria.preferences.Preferences
import lanviria.preferences.PreferencesFactory

/**
 * A job to synchronize the latest configuration with backend server.
 */
class SyncConfigurationJob(private val categoryRepository: CategoryRepository,
                           private val apiServiceProvider: Provider<ApiService>,
                           preferencesFactory: PreferencesFactory,
                           errorReporter: ErrorReporter) : BaseJob(errorReporter) {
  private val preferences: Preferences = preferencesFactory.get("lanviria.sync.configuration")

  override fun run() : Job.Result {
    val api = apiServiceProvider.get()

    val serverConfiguration = api.configuration().toBlocking().first()
    if (categoriesAreOutdated(serverConfiguration)) {
      categoryRepository.setDirty()
    }
    // Saving must come after the comparison, because saving first would make the stored dates
    // equal the server's and hide the change. If the fetch throws, nothing is saved and the next
    // run compares again.
    save(serverConfiguration)

    return Job.Result.SUCCESS
  }

  companion object {
    @JvmStatic
    fun scheduleJob() : Int? {
      return JobRequest.Builder("SyncConfigurationJob")
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobRequest.BackoffPolicy.LINEAR)
        .uniqueSchedule("SyncConfigurationJob",
          1L, TimeUnit.HOURS.toMillis(1))
    }
  }

  private fun categoriesAreOutdated(config: Configuration): Boolean {
    // A missing key defaults to Long.MIN_VALUE, a date earlier than any realistic server date, so
    // a first run flags the categories. The before check is strict: a stored 2000 against a server
    // 2000 is not outdated, while a stored 1000 against 2000 is.
    val localCategoryDate = Date(preferences.getLong("categoriesUpdatedAt", Long.MIN_VALUE))
    val localTranslationsDate = Date(preferences.getLong("translationsUpdatedAt",
        Long.MIN_VALUE))

    val categoriesOutDated = localCategoryDate.before(config.categoriesUpdatedAt)
    val translationOutDated = localTranslationsDate.before(config.translationsUpdatedAt)

    return categoriesOutDated || translationOutDated
  }

  private fun save(configuration: Configuration) {
    preferences.edit()
        .set("categoriesUpdatedAt", configuration.categoriesUpdatedAt.time)
        .set("translationsUpdatedAt", configuration.translationsUpdatedAt.time)
        .commit()
  }
}
