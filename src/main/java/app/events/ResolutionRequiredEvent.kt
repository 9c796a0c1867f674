/*
 * Bus event carrying an optional ResolvableApiException.
 */
package app.events

import com.google.android.gms.common.api.ResolvableApiException

class ResolutionRequiredEvent(val resolution: ResolvableApiException?) : BusEvent
