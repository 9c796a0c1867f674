/*
 * Wraps the Google Pay readiness check as an RxJava Single source. Each subscription builds an
 * isReadyToPay request from the allowed auth methods and card networks in PaymentConstants and
 * sends it through the given PaymentsClient. ReadyToPayCallback then turns the completed task into
 * one success or one error on the emitter.
 */
package app.delivery.switchmaps

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.json.JSONObject
import lanviria.extensions.PaymentConstants

class PayReadinessSource<T>(private val client: PaymentsClient) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val readyToPayListener = ReadyToPayCallback(emitter)

        val isReadyToPayJson =
            JSONObject().apply {
                put("allowedAuthMethods", PaymentConstants.authTypes)
                put("allowedCardNetworks", PaymentConstants.cardBrands)
            }
        val task = client.isReadyToPay(IsReadyToPayRequest.fromJson(isReadyToPayJson.toString()))
        // The listener runs on the main thread, so subscribers receive the answer there whatever
        // thread subscribed.
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, readyToPayListener)
    }

    class ReadyToPayCallback(private val emitter: SingleEmitter<Boolean>) : OnCompleteListener<Boolean> {

        /**
         * Emits the client's answer. A task that is not successful becomes an error.
         */
        override fun onComplete(completedTask: Task<Boolean>) {
            try {
                if (completedTask.isSuccessful) {
                    emitter.onSuccess(completedTask.result)
                } else {
                    emitter.onError(RuntimeException("Google pay, isReadyToPay task non successful"))
                }
            } catch (exception: ApiException) {
                emitter.onError(exception)
            }
        }
    }
}
