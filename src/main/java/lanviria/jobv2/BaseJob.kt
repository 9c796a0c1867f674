package lanviria.jobv2

import com.evernote.android.job.Job

import lanviria.analytics.ErrorReporter
import lanviria.util.ExceptionUtils

/**
 * Base class for jobs: catches exceptions thrown by [run], reports them and reschedules the job.
 */
abstract class BaseJob(val errorReporter: ErrorReporter) : Job() {

  /**
   * Any Exception from run() ends in RESCHEDULE. Network failures are only logged as a message;
   * all others are reported as silent exceptions.
   */
  override fun onRunJob(params: Job.Params): Job.Result {
    return try {
      run()
    } catch (e: Exception) {
      if (ExceptionUtils.isNetworkException(e)) {
        errorReporter.log(e.message)
      } else {
        errorReporter.handleSilentException(e)
      }
      Job.Result.RESCHEDULE
    }
  }

  @Throws(Exception::class)
  abstract fun run() : Job.Result
}
