/*
 * Acts as a callback that writes each new orientation state into the view model's store through
 * its task executor.
 */
package orientation

import app.task.TaskExecutor

class OrientationStateHandler(
    private val viewModel: OrientationViewModel,
) : (OrientationState) -> Unit {

    override fun invoke(orientationState: OrientationState) {
        viewModel.taskExecutor.execute(TaskExecutor.Operation(true, {
            viewModel.orientationStore().update(orientationState)
        }))
    }
}
