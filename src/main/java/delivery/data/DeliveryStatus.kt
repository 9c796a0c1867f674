/*
 * States a delivery can be in; isConfirmable accepts only UNCONFIRMED.
 */
package delivery.data

enum class DeliveryStatus {
    UNCONFIRMED, CONFIRMED, PROCESSING, CANCELLED, DELIVERED, DELIVERING, WAITING_PAYMENT, FAILED, UNKNOWN
}
