package app.view.util

import lanviria.util.OnDoubleBackHelper

/**
 * Clears the helper's backPressed flag each time this runnable is run.
 */
class ResetDoubleBackRunnable(private val helper: OnDoubleBackHelper) : Runnable {
    override fun run() {
        helper.backPressed = false
    }
}
