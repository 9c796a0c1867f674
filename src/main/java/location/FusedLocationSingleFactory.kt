/*
 * Maps the settings-check result to a new Single that subscribes a FusedLocationSource with the
 * shared provider, each time apply runs.
 */
package location

import android.location.Location
import io.reactivex.Single
import io.reactivex.functions.Function

internal class FusedLocationSingleFactory(private val locationProvider: LocationProvider) : Function<Boolean, Single<Location>> {
    override fun apply(t: Boolean): Single<Location> = Single.create(FusedLocationSource(locationProvider))
}
