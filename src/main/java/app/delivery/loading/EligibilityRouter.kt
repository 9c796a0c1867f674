/*
 * Routes away from the loading screen by a confirm-eligibility flag: true opens the confirm wizard
 * with a deep-link analytics source, and false opens delivery tracking.
 */
package app.delivery.loading

import lanviria.analytics.AnalyticsSource
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.loader.view.DeliveryLoadingActivity
import lanviria.delivery.track.view.TrackDeliveryActivity

class EligibilityRouter(private val activity: DeliveryLoadingActivity, private val sellerKey: String) : io.reactivex.functions.Consumer<Boolean?> {
        override fun accept(eligibleToConfirm: Boolean?) {
            if (eligibleToConfirm!!) {
                ConfirmDeliveryWizardActivity.start(activity, sellerKey, AnalyticsSource.DEEPLINK)
            } else {
                TrackDeliveryActivity.launch(activity, sellerKey)
            }
            // The loading activity finishes after either launch, so it does not stay in the back
            // stack.
            activity.finish()
        }

    }
