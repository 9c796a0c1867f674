package app.sync2

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

/**
 * True while any work with this tag is enqueued or running, the states WorkObserver counts as
 * active.
 */
fun WorkManager.workInfoLiveData(tag: String): LiveData<Boolean> =
        Transformations.map(getWorkInfosByTagLiveData(tag)) { infos ->
            infos.any { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }
        }

/**
 * Emits each id of a list on its own.
 */
object WorkIdTransform : suspend (FlowCollector<UUID>, List<UUID>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<UUID>, ids: List<UUID>) {
        ids.forEach { collector.emit(it) }
    }
}
