/*
 * Lets an executor run an Operation's function and return its result.
 */
package app.task

import app.task.TaskExecutor.Operation
import java.util.concurrent.Callable

class OperationCallable<T>(private val operation: Operation<T>) : Callable<T> {
    override fun call(): T {
        return operation.function.invoke()
    }
}
