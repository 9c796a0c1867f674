package app.flash.feedback

import analytics.CrashReporter
import app.camera.CameraFlashMode
import app.task.TaskExecutor
import lanviria.view.FlashButton
import rh.FlashModeState
import sg.FlashState
import sg.PauseFlashOperation
import sg.ResumeFlashOperation
import sg.UpdateFlashOperation
import xg.FlashConfig

/**
 * Does nothing until flashState is set; all flash work goes through its task executor.
 */
class FlashButtonPresenter(
    private val errorReporter: CrashReporter,
) : FlashButtonListener {
    internal var paused: Boolean = false
    internal var flashState: FlashState? = null

    override fun onFlashModeChanged(mode: FlashButton.FlashMode?) {
        flashState?.let {
            // A null or unlisted mode falls back to flash off.
            val flashMode = when (mode) {
                FlashButton.FlashMode.On -> FlashModeState(CameraFlashMode.ON)
                FlashButton.FlashMode.Auto -> FlashModeState(CameraFlashMode.AUTO)
                else -> FlashModeState(CameraFlashMode.OFF)
            }
            it.taskExecutor.submit(
                TaskExecutor.Operation(
                    true, UpdateFlashOperation(
                        it,
                        FlashConfig(flashMode)
                    )
                )
            )
        }
    }

    fun pause() {
        if (paused) {
            return
        }
        // With no state, paused stays false, so a later pause still takes effect.
        val flashState = flashState ?: return
        paused = true
        flashState.cleaner.clean()
        flashState.taskExecutor.submit(
            TaskExecutor.Operation(
                false, PauseFlashOperation(flashState)
            )
        )
    }

    fun resume() {
        if (!paused) {
            return
        }
        // Cleared before the state check, so resume resets the flag even with no state.
        paused = false
        val flashState = flashState ?: return

        flashState.cleaner.clean()
        with(flashState.taskExecutor) {
            // Unfinished futures are cancelled with interruption and the list is emptied before
            // the resume operation is queued.
            futures.filter {
                !it.isCancelled && !it.isDone
            }.forEach {
                it.cancel(true)
            }
            futures.clear()
        }
        flashState.taskExecutor.submit(
            TaskExecutor.Operation(
                false, ResumeFlashOperation(flashState)
            )
        )
    }
}
