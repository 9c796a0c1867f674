/*
 * Lists delivery statuses whose constant names match the lowercase strings used by
 * DeliveryStatusDto.
 */
package lanviria.delivery.data.remote

enum class LegacyDeliveryStatus {
    unconfirmed,
    confirmed,
    processing,
    cancelled,
    delivered,
    delivering,
    waiting_payment,
    failed
}
