/*
 * Lets WorkManager build workers through creators registered per worker class. createWorker loads
 * the requested class by name and picks the first map entry whose key is that class or a subclass
 * of it. It then asks that entry's creator for a new worker.
 */
package app.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.WorkerFactory
import javax.inject.Provider
import analytics.CrashReporter

class MapWorkerFactory(
    private val workerFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards Provider<WorkerCreator>>,
    private val errorReporter: CrashReporter
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? {
        // Returning null lets WorkManager fall back to its default worker creation.
        return try {
            val factoryProvider =
                workerFactories.entries.firstOrNull { Class.forName(workerClassName).isAssignableFrom(it.key) }?.value
            val instance = factoryProvider?.get()?.createWorker(appContext, workerParameters)
            instance
        } catch (e: ClassNotFoundException) {
            // An unknown class name is reported and yields null.
            errorReporter.reportException("ErrorReporter", e)
            null
        }
    }

    /**
     * Implemented per worker class and supplied through the map's Provider, which is queried on
     * every createWorker call.
     */
    interface WorkerCreator {
        fun createWorker(
            appContext: Context,
            workerParameters: WorkerParameters
        ): ListenableWorker
    }
}
