/*
 * Runs the category sync as a BaseWorker, so network exceptions from sync become a retry and other
 * exceptions propagate.
 */
package lanviria.background

import android.content.Context
import analytics.CrashReporter
import androidx.work.WorkerParameters
import app.categories.CategorySyncer
import logging.Logger2
import app.worker.MapWorkerFactory
import io.reactivex.Completable

class SyncCategoriesWorker(
    private val insertCategoriesUsecase: CategorySyncer,
    errorReporter: CrashReporter,
    context: Context,
    params: WorkerParameters,
) : BaseWorker(context, params, errorReporter) {

    override fun performWork(): Result {
        Logger2.debug("Updating categories...")

        // blockingAwait holds the worker thread until sync returns and rethrows its error, which
        // lets BaseWorker decide whether to retry.
        Completable.fromCallable { insertCategoriesUsecase.sync() }.blockingAwait()
        return Result.Success()
    }

    interface CategoriesWorkerMarker : MapWorkerFactory.WorkerCreator
}
