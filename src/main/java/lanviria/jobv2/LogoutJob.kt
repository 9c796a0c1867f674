/*
 * Logs out in the background by unregistering this device's uuid on the server, clearing the local
 * session and then scheduling a device sync. Any error thrown here escapes to BaseJob, which
 * reschedules the job.
 */
package lanviria.jobv2

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest

import java.util.concurrent.TimeUnit

import lanviria.analytics.ErrorReporter
import lanviria.backend.LanviriaRemoteService
import lanviria.session.SessionManager
import lanviria.system.Device

/**
 * A job that unregisters the device and logs out the session in the background.
 */
class LogoutJob(private val remoteServiceAuth: LanviriaRemoteService,
  private val sessionManager: SessionManager,
  private val device: Device,
  errorReporter: ErrorReporter) : BaseJob(errorReporter) {

  override fun run() : Job.Result {
    // blockingGet yields the failure, if there is one, and throwing it stops the logout before the
    // session is cleared.
    remoteServiceAuth.unregisterDevice(device.uuid()).blockingGet()?.let { throw it }
    sessionManager.logout()
    SyncDeviceJob.scheduleJob()
    return Job.Result.SUCCESS
  }

  companion object {
    @JvmStatic
    fun scheduleJob() : Int? {
      // Runs within 10 seconds once the network is connected; returns -1 instead when a LogoutJob
      // request is already pending.
      return JobRequest.Builder("LogoutJob")
      .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
      .uniqueSchedule("LogoutJob",
        1L, TimeUnit.SECONDS.toMillis(10))
    }
  }
}
