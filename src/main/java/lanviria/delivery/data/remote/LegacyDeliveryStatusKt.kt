/*
 * Treats a legacy status as active unless it is failed, cancelled or delivered.
 */
@file:JvmName("LegacyDeliveryStatusKt")

package lanviria.delivery.data.remote

fun LegacyDeliveryStatus.isActive(): Boolean {
    return this != LegacyDeliveryStatus.failed && this != LegacyDeliveryStatus.cancelled && this != LegacyDeliveryStatus.delivered
}
