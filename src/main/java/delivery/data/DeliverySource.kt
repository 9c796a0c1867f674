package delivery.data

/** A delivery data source with nothing to serve; EmptyDeliveryDao implements it. */
interface DeliverySource
