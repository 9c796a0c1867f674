/*
 * A shared RxJava Action whose run does nothing at all.
 */
package app.conversation

import io.reactivex.functions.Action

internal object EmptyRunnable : Action {
    override fun run() = Unit
}
