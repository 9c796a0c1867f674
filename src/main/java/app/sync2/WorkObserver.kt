/*
 * Turns WorkManager's per-tag LiveData of WorkInfo lists into coroutine flows of work ids: one
 * pipeline for queued or running work and one for succeeded work. Each pipeline is a chain of
 * small Flow wrappers. Each wrapper collects its upstream through a FlowCollector that filters or
 * maps every list before passing it on, in this order: state filter, id mapping, then dropping
 * empty lists. The public methods end each chain with distinctUntilChanged, and some merge the
 * chains of several tags.
 */
package app.sync2

import androidx.lifecycle.asFlow
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge

class WorkObserver(private val workManager: WorkManager) {

    /**
     * Emits the ids of the tag's ENQUEUED or RUNNING works in WorkInfo order. Empty lists are
     * skipped, and distinctUntilChanged drops equal repeats. For example, upstream lists giving
     * [a, b], [a, b], [a], [], [a] emit [a, b] once and [a] once.
     */
    fun enqueuedOrRunningWorkIds(tag: String): Flow<List<UUID>> {
        return workManager.getWorkInfosByTagLiveData(tag)
                .asFlow()
                .let(::ActiveWorkInfoFlow)
                .let(::ActiveWorkIdsFlow)
                .let(::EnqueuedOrRunningIdsFlow)
                .distinctUntilChanged()
    }

    /**
     * flatMapLatest flattens each tag's lists into single ids, so an id is emitted again for every
     * new list that still contains it. A newer list replaces an older one still being emitted. Ids
     * from different tags arrive in whatever order their flows produce them.
     */
    fun mergedEnqueuedOrRunningIds(vararg tags: String): Flow<UUID> =
            tags.map { enqueuedOrRunningWorkIds(it).flatMapLatest { it.asFlow() } }
                    .let { merge(*it.toTypedArray()) }

    /**
     * The ids of the works under any of these tags each time some of them succeed, tags
     * interleaved as for [mergedEnqueuedOrRunningIds].
     */
    fun observeWork(vararg tags: String): Flow<List<UUID>> =
            merge(*tags.map { succeededWorkIds(it) }.toTypedArray())

    /**
     * Has the same chain shape as enqueuedOrRunningWorkIds but keeps only SUCCEEDED works. Each
     * new upstream list yields the full set of succeeded ids it holds, not just the newly
     * succeeded ones. That list is dropped only when it equals the previous emission.
     */
    fun succeededWorkIds(tag: String): Flow<List<UUID>> {
        return workManager.getWorkInfosByTagLiveData(tag)
                .asFlow()
                .let(::SucceededWorkInfoFlow)
                .let(::SucceededIdsMapFlow)
                .let(::SucceededIdsFlow)
                .distinctUntilChanged()
    }

    /**
     * The ids of the works for this listing key that have finished, each time one finishes.
     */
    fun observeSyncChanges(listingKey: String): Flow<List<UUID>> = succeededWorkIds(listingKey)

    /**
     * The ids of the works for this listing key that are queued or running.
     */
    fun observeSyncStatus(listingKey: String): Flow<List<UUID>> = enqueuedOrRunningWorkIds(listingKey)

    /**
     * This wrapper is cold: nothing runs until collect, which subscribes to the upstream and
     * routes each list through the filter below.
     */
    internal class ActiveWorkInfoFlow(private val flow: Flow<List<WorkInfo>>) : Flow<List<WorkInfo>> {
        override suspend fun collect(collector: FlowCollector<List<WorkInfo>>) {
            flow.collect(ActiveWorkInfoFilter(collector))
        }

        private class ActiveWorkInfoFilter(private val collector: FlowCollector<List<WorkInfo>>)
            : FlowCollector<List<WorkInfo>> {
            override suspend fun emit(value: List<WorkInfo>) {
                value
                        .filter {
                            // Only ENQUEUED and RUNNING count as active. BLOCKED works and every
                            // finished state are dropped.
                            when (it.state) {
                                WorkInfo.State.RUNNING, WorkInfo.State.ENQUEUED -> true
                                else -> false
                            }
                        }
                        .let { collector.emit(it) }
            }
        }
    }

    internal class ActiveWorkIdsFlow(private val flow: Flow<List<WorkInfo>>) : Flow<List<UUID>> {
        override suspend fun collect(collector: FlowCollector<List<UUID>>) {
            flow.collect(WorkInfoToIdMapper(collector))
        }

        private class WorkInfoToIdMapper(private val collector: FlowCollector<List<UUID>>)
            : FlowCollector<List<WorkInfo>> {
            override suspend fun emit(value: List<WorkInfo>) {
                value
                        .map { it.id }
                        .let { collector.emit(it) }
            }
        }
    }

    internal class EnqueuedOrRunningIdsFlow(private val flow: Flow<List<UUID>>) : Flow<List<UUID>> {
        override suspend fun collect(collector: FlowCollector<List<UUID>>) {
            flow.collect(NonEmptyListFilter(collector))
        }

        private class NonEmptyListFilter(private val collector: FlowCollector<List<UUID>>)
            : FlowCollector<List<UUID>> {
            override suspend fun emit(value: List<UUID>) {
                // Collectors never receive an empty list. So when the last active work leaves the
                // tag, the previous non-empty list stays the latest value seen downstream.
                if (value.isNotEmpty()) collector.emit(value)
            }
        }
    }

    internal class SucceededWorkInfoFlow(private val flow: Flow<List<WorkInfo>>) : Flow<List<WorkInfo>> {
        override suspend fun collect(collector: FlowCollector<List<WorkInfo>>) {
            flow.collect(SucceededWorkInfoFilter(collector))
        }

        private class SucceededWorkInfoFilter(private val collector: FlowCollector<List<WorkInfo>>)
            : FlowCollector<List<WorkInfo>> {
            override suspend fun emit(value: List<WorkInfo>) {
                // Only SUCCEEDED passes, so FAILED and CANCELLED works never appear in this
                // pipeline.
                value
                        .filter { it.state == WorkInfo.State.SUCCEEDED }
                        .let { collector.emit(it) }
            }
        }
    }

    internal class SucceededIdsMapFlow(private val flow: Flow<List<WorkInfo>>) : Flow<List<UUID>> {
        override suspend fun collect(collector: FlowCollector<List<UUID>>) {
            flow.collect(SucceededWorkIdMapper(collector))
        }

        private class SucceededWorkIdMapper(private val collector: FlowCollector<List<UUID>>)
            : FlowCollector<List<WorkInfo>> {
            override suspend fun emit(value: List<WorkInfo>) {
                value
                        .map { it.id }
                        .let { collector.emit(it) }
            }
        }
    }

    internal class SucceededIdsFlow(private val flow: Flow<List<UUID>>) : Flow<List<UUID>> {
        override suspend fun collect(collector: FlowCollector<List<UUID>>) {
            flow.collect(NonEmptySucceededFilter(collector))
        }

        private class NonEmptySucceededFilter(private val collector: FlowCollector<List<UUID>>)
            : FlowCollector<List<UUID>> {
            override suspend fun emit(value: List<UUID>) {
                // As in NonEmptyListFilter, an update with no succeeded works is dropped instead
                // of emitted.
                if (value.isNotEmpty()) collector.emit(value)
            }
        }
    }

}
