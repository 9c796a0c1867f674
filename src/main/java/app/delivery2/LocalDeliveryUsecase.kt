/*
 * Wraps the delivery DAO; GetDeliveryUsecase reads local deliveries through it.
 */
package app.delivery2

import app.dbo.DeliveryDao

class LocalDeliveryUsecase(val dao: DeliveryDao)
