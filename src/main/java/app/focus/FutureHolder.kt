/*
 * Bundles a future with a logger and executor; open so subclasses can extend it.
 */
package app.focus

import logging.Logger2
import java.util.concurrent.Executor
import java.util.concurrent.Future

internal open class FutureHolder<T>(
    val future: Future<T>,
    val logger: Logger2,
    val executor: Executor
)
