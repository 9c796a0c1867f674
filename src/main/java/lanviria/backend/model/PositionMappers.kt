/*
 * Converts positions between the remote dto, the saved database row, the map LatLng, and the
 * Position and DomainPosition models. Each mapper copies fields by hand, so any field it leaves
 * out is dropped. Position and the row hold the country as a string, which is resolved with
 * getByCode or valueOf.
 */
package lanviria.backend.model

import com.google.android.gms.maps.model.LatLng

import delivery.data.AddressPhone

import app.dbo.SavedDeliveryPositionDbo

import country.Country

import java.util.Date

import lanviria.location.data.DomainPosition
import lanviria.location.data.Position
import lanviria.location.data.remote.PositionDto
import lanviria.location.model.Coordinates

/**
 * Copies only coordinates, address, postal code and country; checkNotNull throws
 * IllegalStateException when the dto has no country.
 */
fun PositionDto.toDomainPosition(): DomainPosition {
    return DomainPosition(
        coordinates = Coordinates(
            latitude = latitude,
            longitude = longitude
        ),
        address = address,
        postalCode = postalCode,
        countryCode = checkNotNull(country)
    )
}

/**
 * Unlike the dto mapper, this also restores state, neighborhood and city; the stored country
 * string is looked up with Country.getByCode.
 */
fun SavedDeliveryPositionDbo.toDomainPosition(): DomainPosition {
    return DomainPosition(
        coordinates = Coordinates(
            latitude = latitude,
            longitude = longitude
        ),
        state = state,
        neighborhood = neighborhood,
        city = city,
        address = address,
        postalCode = postalCode,
        countryCode = Country.getByCode(countryCode)
    )
}

/**
 * Sends only coordinates and country, resolving countryCode through Country.valueOf rather than
 * getByCode.
 */
fun Position.toPositionDto(): PositionDto {
    return PositionDto(
        latitude = coordinates.latitude,
        longitude = coordinates.longitude,
        country = Country.valueOf(countryCode),
    )
}

fun Position.toDomainPosition(): DomainPosition {
    return DomainPosition(
        coordinates = Coordinates(
            latitude = this.latitude,
            longitude = this.longitude
        ),
        address = this.address,
        postalCode = this.postalCode,
        countryCode = Country.getByCode(countryCode),
    )
}

/**
 * Reads every field from addressDetails.position; a null country throws IllegalStateException,
 * otherwise its name becomes countryCode.
 */
fun AddressPhone.toPosition() =
    Position(
        latitude = this.addressDetails.position.latitude,
        longitude = this.addressDetails.position.longitude,
        city = this.addressDetails.position.city,
        countryCode = checkNotNull(this.addressDetails.position.country).name,
        address = this.addressDetails.position.address,
    )

fun PositionDto.toLatLng(): LatLng = LatLng(
    latitude, longitude
)

fun DomainPosition.toPositionDto() =
    PositionDto(
        latitude = this.coordinates.latitude,
        longitude = this.coordinates.longitude,
        country = this.countryCode,
        address = this.address,
        city = this.city,
        state = this.state,
        postalCode = this.postalCode,
        addressDetails = this.addressDetails
    )

/**
 * Arguments are positional, so their order must match the row constructor; the last one is the
 * current time in epoch milliseconds.
 */
fun DomainPosition.toSavedPositionDbo() =
    SavedDeliveryPositionDbo(
        this.coordinates.latitude,
        this.coordinates.longitude,
        this.countryCode.toString(),
        this.postalCode,
        this.address,
        this.state,
        this.neighborhood,
        this.city,
        null,
        null,
        Date().time
    )
