/*
 * Compares a remote DeliveryStatusDto with the local DeliveryDbo's status inside a flatMap. It
 * emits the local delivery when the statuses agree.
 */
package app.confirmdelivery

import io.reactivex.Single
import io.reactivex.functions.Function
import lanviria.delivery.confirm.DeliveryOutdatedException
import app.dbo.DeliveryDbo
import lanviria.delivery.data.remote.DeliveryStatusDto
import lanviria.delivery.data.remote.LegacyDeliveryStatus

class DeliveryStatusMapper(private val delivery: DeliveryDbo,
                           private val deliveryKey: String
) : Function<DeliveryStatusDto, Single<DeliveryDbo>> {

    // Fails with DeliveryOutdatedException when the remote status no longer matches the local one.
    override fun apply(status: DeliveryStatusDto): Single<DeliveryDbo> {
        val mappedPickerStatus: LegacyDeliveryStatus? = try {
            // The matching constant's value is converted by name to LegacyDeliveryStatus. valueOf
            // throws IllegalArgumentException for a name with no legacy constant, which becomes
            // null.
            DeliveryStatusDto.values().find { status.value == it.value }?.value?.let {
                LegacyDeliveryStatus.valueOf(it)
            }
        } catch (e: IllegalArgumentException) {
            null
        }
        // A null mapping never equals a non-null local status, so an unknown remote status also
        // counts as outdated.
        return if (mappedPickerStatus != delivery.deliveryStatus) {
            Single.error(DeliveryOutdatedException(deliveryKey))
        } else {
            Single.just(delivery)
        }
    }

}
