/*
 * Static wrappers let Java callers start a coroutine in a given scope and context, and turn an
 * Executor into a coroutine dispatcher for such a context.
 */
package app.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

/**
 * Coroutine starts in the static form that callers use.
 */
object CoroutineLauncher {

    /**
     * The context is merged into the scope's own, so a dispatcher given here overrides the
     * scope's; the returned Job cancels the block.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(context, block = block)

    @JvmStatic
    fun toDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
}
