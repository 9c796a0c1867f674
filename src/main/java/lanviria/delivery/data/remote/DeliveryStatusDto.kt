/*
 * Lists delivery statuses, each with its wire string. WAITING_FOR_PAYMENT maps to
 * "waiting_payment", and UNKNOWN has no legacy counterpart.
 */
package lanviria.delivery.data.remote

enum class DeliveryStatusDto(val value: String) {
    UNCONFIRMED("unconfirmed"),
    CONFIRMED("confirmed"),
    PROCESSING("processing"),
    CANCELLED("cancelled"),
    DELIVERED("delivered"),
    DELIVERING("delivering"),
    WAITING_FOR_PAYMENT("waiting_payment"),
    FAILED("failed"),
    UNKNOWN("unknown")
}
