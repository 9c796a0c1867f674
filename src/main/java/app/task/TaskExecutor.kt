/*
 * Submits operations to an executor, by default one thread so they run one at a time in order;
 * futures of cancellable operations are kept in a list that drops finished or cancelled ones on
 * each submit.
 */
package app.task

import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class TaskExecutor(private val executor: ExecutorService = Executors.newSingleThreadExecutor()) {

    private val futures: LinkedList<Future<*>> = LinkedList()

    fun <T> submit(operation: Operation<T>): Future<T> {
        val future = executor.submit(OperationCallable(operation))
        if (operation.cancellable) {
            futures.add(future)
        }

        futures.removeAll { it.isCancelled || it.isDone }
        return future
    }

    data class Operation<T>(val cancellable: Boolean, val function: () -> T)
}
