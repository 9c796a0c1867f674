package lanviria.delivery.confirm

/**
 * The stored delivery's status no longer matches the remote one; the delivery is fetched again.
 */
class DeliveryOutdatedException(val deliveryKey: String) : Exception("Delivery $deliveryKey is outdated")
