/*
 * Contract for a host that accepts the final picked location result.
 */
package app.location.picker

interface LocationSelectable {
    fun selectLocation(result: LocationPickerResult)
}
