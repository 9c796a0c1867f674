/*
 * Callable that blocks on the holder's future and passes its result through transform.
 */
package app.focus

import java.util.concurrent.Callable

internal class TransformingCallable<V>(private val holder: FutureHolder<*>, private val transform: (Any?) -> V) : Callable<V> {
    override fun call() = holder.future.get().let(transform)
}
