package lanviria.jobv2

import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest

/**
 * Schedules at most one pending request per tag. Returns the new job id, or -1 when a request for
 * the tag is still pending.
 */
fun JobRequest.Builder.uniqueSchedule(tag: String, startInMs: Long, endInMs: Long) : Int? {
  val jobManager = JobManager.instance()

  setRequirementsEnforced(true)
  setUpdateCurrent(false)

  val jobFinished = jobManager.getAllJobRequestsForTag(tag).isEmpty()
  val jobDone = jobManager.getAllJobsForTag(tag).all{it.isFinished}

  return if (jobDone && jobFinished) {
    setExecutionWindow(startInMs, endInMs)
    build().schedule()
  } else {
    if (jobFinished) {
      // A job for this tag is still running: start the new one a little later
      setExecutionWindow(startInMs + 5000, endInMs)
      build().schedule()
    } else
      -1
  }
}
