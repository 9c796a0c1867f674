/*
 * Synchronizes the user's listings with the server in one blocking pass. Local NEW and UPDATED
 * rows are uploaded, and DELETED rows are removed remotely and locally. Every remote listing is
 * then written to the local repository, and the count of SYNCED rows is reported to analytics.
 * Exceptions that escape run are caught by BaseJob, which reschedules the job using the linear
 * 30-second backoff set in scheduleJob.
 */
package lanviria.jobv2

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest

import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import lanviria.analytics.ErrorReporter
import lanviria.analytics.FirebaseAnalytics
import lanviria.backend.ApiService
import lanviria.database.AnnonceDBO
import lanviria.database.AnnonceRepository
import lanviria.database.DBO
import lanviria.models.Key
import lanviria.models.core.Annonce
import lanviria.models.core.User
import lanviria.selling.usecase.UploadImagesUsecase

/**
 * A job that synchronizes the local database with server.
 * This job is able to handle the following tasks:
 *  - Upload/Update locally inserted/updated annonces
 *  - Delete locally deleted annonces
 *  - Create or update local copies of remote annonces (downloading)
 */
class SyncAnnoncesJob(apiServiceProvider: Provider<ApiService>,
    private val uploadImagesUsecase: UploadImagesUsecase,
    private val localRepository: AnnonceRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorReporter: ErrorReporter) : BaseJob(errorReporter) {
  /**
   * The service is resolved once per job instance, and userKey is read from the session at
   * construction, so a login or logout after that point is not seen by this run.
   */
  private val apiService: ApiService = apiServiceProvider.get()
  private val userKey: Key<User>? = apiService.session().user?.key()

  override fun run() : Result {

    // Without a user key nothing is synced, yet SUCCESS is still returned, so the job is not
    // retried.
    if (isTheUserLogged()) {
      localInsertedOrUpdatedAnnonces().forEach { uploadOrUpdateInRemote(it) }
      localDeletedAnnonces().forEach { deleteInRemote(it) }

      // Remote listings are fetched only after local changes were pushed, so the downloaded list
      // already reflects them.
      for (annonce in remoteAnnonces()) {
        addLocal(annonce)
      }

      val total = totalAnnonces()

      firebaseAnalytics.setUserListingsCount(total.size)
    } else {
      errorReporter.log("User not logged in")
    }

    return Job.Result.SUCCESS
  }

  companion object {
    @JvmStatic
    fun scheduleJob() : Int? {
      return JobRequest.Builder("SyncAnnoncesJob")
        .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
        .setBackoffCriteria(TimeUnit.SECONDS.toMillis(30), JobRequest.BackoffPolicy.LINEAR)
        .uniqueSchedule("SyncAnnoncesJob",
          1L, TimeUnit.MINUTES.toMillis(5))
    }
  }

  private fun localInsertedOrUpdatedAnnonces(): List<AnnonceDBO> = localRepository.query(userKey,
      DBO.Status.NEW,
      DBO.Status.UPDATED)

  private fun localDeletedAnnonces(): List<AnnonceDBO> = localRepository.query(userKey,
      DBO.Status.DELETED)

  private fun remoteAnnonces(): List<Annonce> = apiService.annonces().toBlocking().toIterable().toList()

  private fun totalAnnonces(): List<AnnonceDBO> = localRepository.query(userKey, DBO.Status.SYNCED)

  private fun uploadOrUpdateInRemote(localAnnonce: AnnonceDBO) {
    try {
      val images = uploadImagesUsecase.uploadImages(localAnnonce.images()).blockingFirst()
      localAnnonce.images(images)
      var updated = false
      // An update that emits nothing leaves updated false and falls back to an insert, whose
      // returned key is stored on the local row.
      localAnnonce.key()?.let {
        updated = apiService.update(it, localAnnonce.toFuture()).toBlocking().firstOrDefault(null) != null
      }
      if (!updated) {
        val newAnnonce = apiService.insert(localAnnonce.toFuture()).toBlocking().first()
        newAnnonce?.key()?.let { localAnnonce.setKey(it) }
      }

      // Marking the row SYNCED and persisting it keeps it out of the next NEW/UPDATED query.
      localAnnonce.sync(DBO.Status.SYNCED)
      // Update the current row to persist its changes
      localRepository.update(localAnnonce)
    } catch (e: RuntimeException) {
      val cause = e.cause
      // A missing image file deletes the listing locally, so the row is not retried. Any other
      // failure aborts the rest of the sync and reaches BaseJob.
      if (cause is FileNotFoundException) {
        errorReporter.handleSilentException("Image not found, deleting listing", e)
        localRepository.delete(localAnnonce)
      } else {
        throw e
      }
    }
  }

  private fun deleteInRemote(localAnnonce: AnnonceDBO) {
    val key = localAnnonce.key()
    // A row without a key never reached the server, so only the local copy is removed.
    if (key != null) {
      apiService.deleteAnnonce(key).toBlocking().firstOrDefault(null)
    }
    localRepository.delete(localAnnonce)
  }

  private fun addLocal(server: Annonce) {
    localRepository.createOrUpdate(server)
  }

  private fun isTheUserLogged(): Boolean = null != userKey
}
