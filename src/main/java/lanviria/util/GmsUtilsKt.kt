/*
 * Blocks the calling thread up to ten seconds for a Play services task, returning null on timeout,
 * failure or main-thread use.
 */
package lanviria.util

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.TimeUnit

fun <TResult> Task<TResult>.syncGet(): TResult? {
    return try {
        Tasks.await<TResult>(
            this,
            TimeUnit.SECONDS.toMillis(10),
            TimeUnit.MILLISECONDS
        )
    } catch (e: Exception) {
        null
    }
}
