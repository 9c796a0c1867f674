/*
 * Collects the view model's state flow and applies each state to the activity's views. A loaded
 * delivery sets the buyer or seller texts and may reveal the boleto card. A failure is logged and
 * closes the screen. The collect call suspends for as long as the flow runs, so the caller must
 * run it in a coroutine.
 */
package fennetec

import androidx.core.view.isVisible
import com.mypopsy.android.R
import kotlinx.coroutines.flow.Flow
import logging.Logger2
import app.session.requireUser
import lanviria.delivery.rate.view.FenneTecActivity

class SetupObserversCollector(
    private val flow: Flow<FenneTecViewModel.UiState?>,
    private val activity: FenneTecActivity
) {

    suspend fun collect() {
        flow.collect { state ->
            when (state) {
                is FenneTecViewModel.UiState.LoadedState -> {
                    val delivery = state.delivery
                    // Buyer and seller see different texts
                    if (delivery.buyer.key == activity.currentSession.get().requireUser().key) {
                        activity.binding.textTitle.setText(R.string.title_delivery_created_buyer)
                        activity.binding.textMessage.setText(R.string.msg_delivery_created_buyer)
                    } else {
                        activity.binding.textTitle.setText(R.string.title_delivery_confirmed_seller)
                        activity.binding.textMessage.setText(R.string.msg_delivery_confirmed_seller)
                    }
                    // Without a payment document, the boleto card and button are left unchanged.
                    delivery.paymentDocument?.also { paymentDocument ->
                        activity.binding.viewCardBoleto.root.isVisible = true
                        activity.binding.btnBoleto.run {
                            isVisible = true
                            setOnClickListener(BoletoClickListener(activity, paymentDocument))
                        }
                    }
                }
                is FenneTecViewModel.UiState.FailedState -> {
                    Logger2.logError(state.error)
                    activity.finish()
                }
                // Null is the state before loading ends, so nothing is drawn.
                null -> Unit
            }
        }
    }
}
