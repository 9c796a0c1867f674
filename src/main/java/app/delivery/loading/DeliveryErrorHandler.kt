/*
 * Turns a failure while loading a delivery into a reaction on DeliveryLoadingActivity: not-found
 * cases show a toast and close the screen, and all other errors go to the activity's error
 * reporter.
 */
package app.delivery.loading

import androidx.room.EmptyResultSetException
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.delivery.loader.view.DeliveryLoadingActivity
import lanviria.delivery.usecase.GetRemoteDeliveryUsecase

class DeliveryErrorHandler(private val receiver: DeliveryLoadingActivity) : Function1<Throwable, Unit> {

        override fun invoke(e: Throwable) {
            when {
                // Room throws EmptyResultSetException when a query for a single result finds no
                // row.
                e is EmptyResultSetException || e is GetRemoteDeliveryUsecase.NotBuyerOrSellerException -> {
                    receiver.showQuickToast(R.string.msg_listing_not_found)
                    receiver.finish()
                }
                else -> receiver.errorReporter.reportException("ErrorReporter", e)
            }
        }
    }
