package app.delivery2

import app.dbo.DeliveryDao

/**
 * Holds the deliveries DAO.
 */
class DeliveryDaoHolder(val deliveries: DeliveryDao)
