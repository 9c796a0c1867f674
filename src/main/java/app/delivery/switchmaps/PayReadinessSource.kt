package app.delivery.switchmaps

import com.google.android.gms.common.api.ApiException
import f8.e_2
import f8.j_2
import f8.l_2
import g8.f_2
import g8.m_2
import g8.r_2
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import org.json.JSONObject
import lanviria.extensions.PaymentConstants

/**
 * Builds the readiness request and wires its callback, so the Single settles only when that
 * callback runs.
 */
class PayReadinessSource<T>(private val client: m_2) : SingleOnSubscribe<Boolean> {

    override fun subscribe(emitter: SingleEmitter<Boolean>) {
        val readyToPayListener = ReadyToPayCallback(emitter)

        // The request JSON carries exactly two keys: the allowed auth methods and the allowed card
        // networks.
        val isReadyToPayJson =
            JSONObject().apply {
                put("allowedAuthMethods", PaymentConstants.authTypes)
                put("allowedCardNetworks", PaymentConstants.cardBrands)
            }
        val task = client.d(0,
            r_2(f_2.A(isReadyToPayJson.toString())))
        task.t(l_2.a, readyToPayListener)
    }

    class ReadyToPayCallback(private val emitter: SingleEmitter<Boolean>) : e_2<Boolean> {

        /**
         * Never emits false. A task that is not successful becomes an error, so subscribers see
         * either true or a failure.
         */
        override fun onComplete(completedTask: j_2<Boolean>) {
            try {
                if (completedTask.q()) {
                    emitter.onSuccess(true)
                } else {
                    emitter.onError(RuntimeException("Google pay, isReadyToPay task non successful"))
                }
            } catch (exception: ApiException) {
                emitter.onError(exception)
            }
        }
    }
}
