package testsupport

import androidx.work.Configuration
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/**
 * Runs the work the program queued for [worker] (the first unfinished one that [matches]) through the
 * application's WorkerFactory, as WorkManager does once online: its own scheduler doesn't run it under
 * Robolectric. The work runs on its own thread while the main looper idles, since some of it answers
 * there (Glide). The WorkerFactory is this test's application's, also where WorkManager's instance (kept
 * in static fields) is an earlier test's.
 */
fun runQueuedWork(worker: Class<out ListenableWorker>, matches: (WorkSpec) -> Boolean = { true }): ListenableWorker.Result {
    val app = RuntimeEnvironment.getApplication()
    val work = WorkManagerImpl.getInstance(app)
    val specs = work.workDatabase.workSpecDao()
    val background = Executors.newSingleThreadExecutor()
    var spec: WorkSpec? = null
    idleUntil {
        spec = background.submit<WorkSpec?> {
            specs.getAllUnfinishedWork().mapNotNull(specs::getWorkSpec).firstOrNull { it.workerClassName == worker.name && matches(it) }
        }.get()
        spec != null
    }
    val factory = (app as Configuration.Provider).workManagerConfiguration.workerFactory
    val parameters = WorkerParameters(UUID.fromString(spec!!.id), spec!!.input, emptyList(), WorkerParameters.RuntimeExtras(), 0,
        work.configuration.executor, work.workTaskExecutor, factory,
        WorkProgressUpdater(work.workDatabase, work.workTaskExecutor), WorkForegroundUpdater(work.workDatabase, work.processor, work.workTaskExecutor))
    // WorkManager's instance outlives a test's application in the sandbox: the running application's factory makes the worker
    val created = factory.createWorker(app, spec!!.workerClassName, parameters)
    val result = background.submit<ListenableWorker.Result> { if (created is Worker) created.doWork() else runBlocking { (created as CoroutineWorker).doWork() } }
    idleUntil { result.isDone }
    return result.get()
}

/** Empties WorkManager's static instance, which an earlier test's application filled, so that this test's application makes its own. */
fun forgetEarlierWorkManager() {
    listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
}
