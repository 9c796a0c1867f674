/*
 * A no-argument function that does nothing, shared as one static instance that Java code can reach
 * through @JvmField.
 */
package app.listing.map

class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        @JvmField
        val NO_OP = NoOpAction()
    }
}
