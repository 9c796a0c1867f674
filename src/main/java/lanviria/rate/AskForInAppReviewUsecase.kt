/*
 * Asks the user to rate the app through the Play in-app review flow, and falls back to opening the
 * store page. launch runs on the IO dispatcher: it checks Play services, requests a ReviewInfo,
 * then launches the review flow with it, wrapping each step in runCatching. The two private
 * suspending helpers turn Play's callback tasks into coroutine results. They resume with an
 * InAppReviewException when a task is unsuccessful. Every failure path goes through
 * reportAndVisitStore, which opens the store on the main dispatcher and reports the error when
 * there is one.
 */
package lanviria.rate

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import analytics.CrashReporter
import kotlinx.coroutines.CoroutineDispatcher
import navigation.Intents
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import lanviria.util.RareButExpectedException
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.OnFailureListener
import com.google.android.play.core.tasks.TaskExecutors

class AskForInAppReviewUsecase(
    context: Context,
    private val errorReporter: CrashReporter,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Review manager, created on first use so it isn't initialised prematurely
     */
    private val reviewManager: ReviewManager by lazy {
        // Uses the application context when there is one, else the context passed to the
        // constructor.
        ReviewManagerFactory.create(context.applicationContext ?: context)
    }

    /**
     * Shows the in-app rating dialog if possible. Otherwise, falls back to visiting the Play Store
     * page.
     */
    suspend fun launch(activity: Activity): Unit = withContext(ioDispatcher) {
        // 0 means Google Play services are available
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(activity) != ConnectionResult.SUCCESS) {
            // Without Play services the store is opened but nothing is reported, since the
            // exception passed is null.
            reportAndVisitStore(activity, null)
            return@withContext
        }

        val result = runCatching {
            myRequestReviewFlow()
        }

        result.exceptionOrNull()?.let { reportAndVisitStore(activity, it) }
        // After a failed request the store was already opened just above, so this only returns. A
        // successful request that yields a null ReviewInfo also returns here, without opening the
        // store.
        val reviewInfo = result.getOrNull() ?: return@withContext

        // A failure while launching the flow falls back to the store and is reported.
        runCatching { launchReviewFlow(activity, reviewInfo) }
            .onFailure { reportAndVisitStore(activity, it) }
    }

    private suspend fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) =
        suspendCancellableCoroutine<Unit> { continuation ->
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(OnCompleteListener<Void> { task ->
                if (task.isSuccessful) {
                    task.addOnCompleteListener(OnCompleteListener<Void> { continuation.resume(Unit) })
                    task.addOnFailureListener(TaskExecutors.MAIN_THREAD, OnFailureListener { continuation.resumeWithException(it) })
                } else {
                    // An unsuccessful launch task makes the helper throw, which launch catches and
                    // sends to reportAndVisitStore.
                    continuation.resumeWithException(
                        InAppReviewException("Task launchReviewFlow was unsuccessful")
                    )
                }
            })
        }

    private suspend fun myRequestReviewFlow() =
        suspendCancellableCoroutine<ReviewInfo?> { continuation ->
            reviewManager.requestReviewFlow().addOnCompleteListener(OnCompleteListener<ReviewInfo> { task ->
                if (task.isSuccessful) {
                    task.addOnCompleteListener(OnCompleteListener<ReviewInfo> { completed -> continuation.resume(completed.result) })
                } else {
                    // An unsuccessful request task throws out of the helper, which launch's
                    // runCatching turns into a store visit plus a report.
                    continuation.resumeWithException(
                        InAppReviewException("Task for reviewInfo was unsuccessful")
                    )
                }
            })
        }

    private suspend fun reportAndVisitStore(activity: Activity, exception: Throwable?) {
        withContext(mainDispatcher) {
            // launch runs on ioDispatcher, so this switches to mainDispatcher before starting the
            // activity.
            activity.startActivity(Intents.playStoreIntent())

            // Only real errors are reported; the missing Play services case passes null.
            exception?.let { errorReporter.reportException("ErrorReporter", it) }
        }
    }

    class InAppReviewException(
        override val message: String,
    ) : RareButExpectedException()
}
