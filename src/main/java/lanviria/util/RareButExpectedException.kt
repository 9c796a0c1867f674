/*
 * IllegalStateException subclass that can be extended, whose message and cause override the base
 * properties.
 */
package lanviria.util

open class RareButExpectedException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : IllegalStateException()
