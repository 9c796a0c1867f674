package requests

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import sync.SyncKind

/**
 * A one-time request for a sync worker, tagged with its kind; it runs once the device is online.
 */
fun create(worker: Class<out ListenableWorker>, kind: SyncKind): OneTimeWorkRequest.Builder =
    OneTimeWorkRequest.Builder(worker)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .addTag(kind.name)
