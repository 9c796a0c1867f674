package lanviria.rate

import android.app.Activity
import android.content.ComponentName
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
import q6.e_2
import q6.f_2
import r7.w_2

class AskForInAppReviewUsecase(
    context: Context,
    private val errorReporter: CrashReporter,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Review manager, created on first use so it isn't initialised prematurely
     */
    private val reviewManager: x9.a_2 by lazy {
        // Enable the Play Core dialog wrapper activity before creating the manager
        w_2.t(
            context.packageManager,
            ComponentName(
                context.packageName,
                "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
            ),
            1
        )
        // Falls back to the given context when applicationContext is null.
        x9.d_2(x9.h_2(context.applicationContext ?: context))
    }

    /**
     * Shows the in-app rating dialog if possible. Otherwise, falls back to visiting the Play Store
     * page.
     */
    suspend fun launch(activity: Activity): Unit = withContext(ioDispatcher) {
        // 0 means Google Play services are available
        if (e_2.d.b(activity, f_2.a) != 0) {
            reportAndVisitStore(activity, null)
            return@withContext
        }

        val result = runCatching {
            myRequestReviewFlow()
        }

        // A failure here opens the store page and is reported. getOrNull then yields null, so the
        // next line returns and the review flow is never launched after a fallback.
        result.exceptionOrNull()?.let { reportAndVisitStore(activity, it) }
        // A successful but null ReviewInfo also ends here, without opening the store.
        val reviewInfo = result.getOrNull() ?: return@withContext

        // Errors while launching fall back to the store page as well.
        runCatching { launchReviewFlow(activity, reviewInfo) }
            .onFailure { reportAndVisitStore(activity, it) }
    }

    private suspend fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo) =
        suspendCancellableCoroutine<Unit> { continuation ->
            reviewManager.a(activity, reviewInfo).b(z9.a_2<Void> { task ->
                if (task.h()) {
                    task.b(z9.a_2<Void> { continuation.resume(Unit) })
                    task.c(z9.d_2.a, z9.b_2 { continuation.resumeWithException(it) })
                } else {
                    continuation.resumeWithException(
                        InAppReviewException("Task launchReviewFlow was unsuccessful")
                    )
                }
            })
        }

    /**
     * Suspends until the listener resumes with the ReviewInfo or fails with InAppReviewException.
     */
    private suspend fun myRequestReviewFlow() =
        suspendCancellableCoroutine<ReviewInfo?> { continuation ->
            reviewManager.b().b(z9.a_2<ReviewInfo> { task ->
                if (task.h()) {
                    task.b(z9.a_2<ReviewInfo> { completed -> continuation.resume(completed.g()) })
                } else {
                    continuation.resumeWithException(
                        InAppReviewException("Task for reviewInfo was unsuccessful")
                    )
                }
            })
        }

    private suspend fun reportAndVisitStore(activity: Activity, exception: Throwable?) {
        // launch runs on ioDispatcher, so starting the activity is switched to mainDispatcher.
        withContext(mainDispatcher) {
            activity.startActivity(Intents.playStoreIntent())

            // Passing null, as the Play services check does, opens the store without reporting
            // anything.
            exception?.let { errorReporter.reportException("ErrorReporter", it) }
        }
    }

    class InAppReviewException(
        override val message: String,
    ) : RareButExpectedException()
}
