package requests

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import app.sync2.WorkConstraints
import app.sync2.WorkRequests
import sync.SyncKind

/**
 * A one-time request for a sync worker, tagged with its kind; it runs once the device is online.
 */
fun create(worker: Class<out ListenableWorker>, kind: SyncKind): OneTimeWorkRequest.Builder =
    WorkRequests.oneTimeBuilder(worker, WorkConstraints.NETWORK_TYPE_FULL).addTag(kind.name)
