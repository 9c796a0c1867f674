package deliverystatus

/**
 * The state of an order as the inbox shows it.
 */
enum class OrderStatus {
    PENDING, CONFIRMED, IN_PROGRESS, CANCELLED, COMPLETED, DELIVERING, REFUND_REQUESTED, EXPIRED, NO_MATCHING
}
