/*
 * Rare but expected exception for blocked requests; its cause is always null.
 */
package lanviria.backend.util

import lanviria.util.RareButExpectedException

class BlockedRequestException : RareButExpectedException() {
    override val cause: Throwable?
        get() = null
}
