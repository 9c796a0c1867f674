package deliverystatus

/**
 * The state of an order as the inbox shows it.
 */
enum class OrderStatus {
    PENDING, CONFIRMED, IN_PROGRESS, DELIVERING, COMPLETED, CANCELLED, EXPIRED, NO_MATCHING, REFUND_REQUESTED
}
