/*
 * Loads a delivery by key, trying local storage first and, when nothing is stored, fetching it
 * remotely, saving it locally and mapping it to a DBO.
 */
package app.delivery2

import app.dbo.DeliveryDbo
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import keys.UserKey
import kotlinx.coroutines.rx2.await
import lanviria.delivery.usecase.GetRemoteDeliveryUsecase

/**
 * invoke subscribes run on the IO scheduler and suspends until the Single succeeds or fails,
 * rethrowing its error.
 */
class GetDeliveryUsecase(
    val localDeliveryUsecase: LocalDeliveryUsecase,
    val remoteDeliveryUsecase: GetRemoteDeliveryUsecase,
    val insertLocalDeliveryUsecase: InsertLocalDeliveryUsecase
) {
    //region <> Public Interface
    suspend operator fun invoke(key: String): DeliveryDbo = run(key)
            .subscribeOn(Schedulers.io())
            .await()

    /**
     * An empty local Maybe becomes NoSuchElementException via toSingle; only that error triggers
     * the remote fetch, any other error is re-emitted as is.
     */
    fun run(key: String): Single<DeliveryDbo> = localDeliveryUsecase.dao.byKeyMaybe(UserKey<DeliveryDbo>(key).name())
            .toSingle()
            .onErrorResumeNext(doIfNoSuchExceptionFetchRemote(key))
    //endregion

    //region <> Implementation
    private fun doIfNoSuchExceptionFetchRemote(key: String) = Function<Throwable, Single<DeliveryDbo>> { e ->
        when (e) {
            is NoSuchElementException -> remoteDeliveryUsecase.fetchDelivery(UserKey(key))
                    .subscribeOn(Schedulers.io())
                    .flatMap(InsertDeliveryRef(this))
                    .map(ToDeliveryDboMapper)

            else -> Single.error(e)
        }
    }
    //endregion
}
