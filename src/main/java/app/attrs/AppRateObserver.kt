/*
 * On every emission, whatever its value, asks the home screen's rate manager whether to prompt for
 * a rating, passing the listing-created event.
 */
package app.attrs

import androidx.lifecycle.Observer
import lanviria.HomeActivity
import lanviria.rate.AppRateManager

internal class AppRateObserver constructor(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity.appRateManager.get().maybeAskForRating(
            activity,
            AppRateManager.RateEvent.LISTING_CREATED,
            activity,
        )
    }
}
