/*
 * Registers a MotionLayout transition listener that reports only completed transitions, passing
 * the id of the state reached to a lambda.
 */
package app.view.util

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.addTransitionListener(listener: (Int) -> Unit){
    // The listener object is created and registered here and is not returned to the caller.
    val midListener = object: MotionLayout.TransitionListener {
        override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
            listener(currentId)
        }

        // Progress, start and trigger events are ignored.
        override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        }

        override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
        }

        override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
        }

    }.also {
        // This call resolves to the MotionLayout member that takes a TransitionListener, not to
        // this extension, because members take precedence over extensions.
        addTransitionListener(it)
    }

}
