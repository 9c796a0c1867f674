/*
 * Coroutine worker that runs the cart repository's clean step and, when that returns a positive
 * count, logs an on_cart_cleaned analytics event carrying the count.
 */
package lanviria.delivery.cart.background

import android.content.Context
import analytics.AnalyticsTracker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.cart.data.CartRepository
import app.worker.MapWorkerFactory

/**
 * Worker qui nettoie le panier.
 *
 * Envoie un événement analytique si des items ont été supprimés.
 */
class CartCleaningWorker(
    private val cartRepository: CartRepository,
    private val analytics: AnalyticsTracker,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    interface CleaningCallback : MapWorkerFactory.WorkerCreator

    override suspend fun doWork(): Result {
        val count = cartRepository.clean()

        // A count of zero or less logs nothing, and the worker returns success either way once
        // clean completes.
        if (count > 0) {
            analytics.logEvent(
                "on_cart_cleaned",
                mapOf("count" to count)
            )
        }

        return Result.success()
    }
}
