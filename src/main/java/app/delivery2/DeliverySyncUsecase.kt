/*
 * Pairs the remote delivery fetch with the local insert usecase; RemoteInsertDeliveryRef reads the
 * latter.
 */
package app.delivery2

import lanviria.delivery.usecase.GetRemoteDeliveryUsecase

class DeliverySyncUsecase(
    val remoteDeliveryUsecase: GetRemoteDeliveryUsecase,
    val insertLocalDeliveryUsecase: InsertLocalDeliveryUsecase
)
