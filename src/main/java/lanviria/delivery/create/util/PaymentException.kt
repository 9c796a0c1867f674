/*
 * A runtime exception with no message and no cause.
 */
package lanviria.delivery.create.util

class PaymentException : RuntimeException(null, null) {
}
