/*
 * Implements DeliverySource without overriding anything, so it has only what the interface itself
 * defines.
 */
package app.dbo

import delivery.data.DeliverySource

class EmptyDeliveryDao : DeliverySource
