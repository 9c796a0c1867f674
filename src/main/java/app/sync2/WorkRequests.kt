package app.sync2

import androidx.work.Constraints
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

/**
 * Constraints shared by the sync work: it runs only with a connected network.
 */
object WorkConstraints {
    @JvmField
    val NETWORK_TYPE_FULL: Constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
}

object WorkRequests {
    fun oneTimeBuilder(workerClass: Class<out ListenableWorker>, constraints: Constraints): OneTimeWorkRequest.Builder =
            OneTimeWorkRequest.Builder(workerClass).setConstraints(constraints)
}
