/*
 * Closed result type: either a resolution is required, carrying a ResolvableApiException that may
 * be null, or the case is unresolvable.
 */
package app.location.convert

import com.google.android.gms.common.api.ResolvableApiException

sealed class LocationResult2 {

  class ResolutionRequired(val resolvableException: ResolvableApiException?) : LocationResult2()

  object Unresolvable : LocationResult2()
}
