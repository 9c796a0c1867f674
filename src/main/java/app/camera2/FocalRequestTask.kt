/*
 * Function object that runs a focal request routine with the owner's configurer, blocking the
 * calling thread until it yields a nullable FocusResult.
 */
package app.camera2

import app.focus.FocusResult
import kotlinx.coroutines.runBlocking

class FocalRequestTask(
    private val owner: FocalRequestOwner,
    private val focalRequest: FocalRequest
) : () -> FocusResult? {

    override fun invoke(): FocusResult? {
        return runBlocking(
            block = FocalRequestRoutine(owner.configurer, focalRequest)
        )
    }
}
