/*
 * Handles location errors. When resolution is required and an exception is present, it starts the
 * resolution flow for a result, unresolvable errors are logged, and other results are ignored.
 */
package app.attrs

import android.content.IntentSender
import androidx.lifecycle.Observer
import lanviria.HomeActivity
import app.location.convert.LocationResult2
import timber.log.Timber

class ResolvableErrorObserver(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // Null is ignored, but any non-null value that isn't a LocationResult2 throws on the cast.
        it
            ?.let { value ->
                when (val error = value as LocationResult2) {
                    is LocationResult2.ResolutionRequired ->
                        error
                            .resolvableException
                            ?.let {
                                try {
                                    it.startResolutionForResult(activity, 5231)
                                } catch (e: IntentSender.SendIntentException) {
                                    Timber.e(e)
                                }
                            }
                    is LocationResult2.Unresolvable ->
                        Timber.i("ResolvableError.NoLocationSourceAvailable")
                    else -> {}
                }
            }
    }
}
