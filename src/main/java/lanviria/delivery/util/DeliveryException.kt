/*
 * Puts the error code into its message and always uses a new IllegalStateException as its cause.
 */
package lanviria.delivery.util

class DeliveryException internal constructor(
    errorMessage: String? = null
) : Exception("DeliveryException, errorCode: $errorMessage", IllegalStateException())
