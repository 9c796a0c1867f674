/*
 * Bundles the phone, position and payment input sources for injection as one object.
 */
package delivery.data

import app.listing.sync.PaymentInputRepository
import javax.inject.Inject

class DeliverySyncSources @Inject constructor(
    val phoneSource: PhoneDataSource,
    val positionSource: PositionSource,
    val paymentInputSource: PaymentInputRepository,
)
