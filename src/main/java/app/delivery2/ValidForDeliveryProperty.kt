/*
 * Property reference to DeliveryProviderInfo's validForDelivery, usable as a getter function.
 */
package app.delivery2

import lanviria.delivery.create.data.remote.DeliveryProviderInfo

val VALID_FOR_DELIVERY_PROPERTY = DeliveryProviderInfo::validForDelivery
