package delivery.events

/**
 * Posted on the bus when the deliveries near the user changed, so lists that show them reload.
 */
class NearbyDeliveriesUpdated
