/*
 * Picks the validation route for a suggestion: its place id when present, otherwise its
 * coordinates when both are set, otherwise an InvalidPlaceException failure.
 */
package places.usecase

import places.AddressResult
import places.suggestion.PlaceSuggestion
import lanviria.places.data.InvalidPlaceException

suspend fun PlacesUsecase.validatePlace(place: PlaceSuggestion): AddressResult {
    if (place.placeId != null) {
        return validateWithPlaceId(place.placeId)
    } else if (place.latitude != null && place.longitude != null) {
        return validateWithCoordinates(place.latitude, place.longitude)
    } else {
        return AddressResult.Failure(InvalidPlaceException("Place does not contain a placeId nor valid coordinates"))
    }
}
