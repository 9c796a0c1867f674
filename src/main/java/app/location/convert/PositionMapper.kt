/*
 * Combines three separate roles: a Glide Encoder that writes a ByteBuffer to a file, a zero-byte
 * block padding scheme, and static converters between Address, Coordinates, LatLng, Position and
 * PositionDto. No instance state is kept, so the roles share nothing. The top-level functions at
 * the end only delegate to the companion converters.
 */
package app.location.convert

import android.location.Address
import android.util.Log
import app.collections.CollectionsKt2
import app.crypto.padding.BlockPadding
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.util.ByteBufferUtil
import com.google.android.gms.maps.model.LatLng
import country.Country
import lanviria.location.data.Position
import lanviria.location.data.remote.PositionDto
import lanviria.location.model.Coordinates
import lanviria.location.utils.ResolvablePositionException
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.Currency
import java.util.Locale
import java.util.regex.Pattern

class PositionMapper(kind: Int) : Encoder<ByteBuffer>, BlockPadding {

    /**
     * Reports a write failure by returning false instead of throwing; the IOException is logged
     * only when DEBUG logging is enabled for the ByteBufferEncoder tag.
     */
    override fun encode(data: ByteBuffer, file: File, options: Options): Boolean {
        return try {
            ByteBufferUtil.toFile(data, file)
            true
        } catch (e: IOException) {
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e)
            }
            false
        }
    }

    /**
     * Zeroes every byte from offset to the end and returns how many were set. For example, size 16
     * with offset 11 writes 5 zero bytes and returns 5; an offset equal to the size returns 0.
     */
    override fun addPadding(bytes: ByteArray, offset: Int): Int {
        val count = bytes.size - offset
        for (i in offset until bytes.size) {
            bytes[i] = 0
        }
        return count
    }

    override fun init(random: SecureRandom?) {}

    /**
     * Counts trailing zero bytes by stepping back from the end. For example, [7, 0, 0] gives 2,
     * and an all-zero array gives its full size.
     */
    override fun padCount(bytes: ByteArray): Int {
        var length = bytes.size
        while (length > 0 && bytes[length - 1] == 0.toByte()) {
            length--
        }
        return bytes.size - length
    }

    companion object {

        @JvmStatic
        fun toLatLng(coordinates: Coordinates) = LatLng(coordinates.latitude, coordinates.longitude)

        @JvmStatic
        fun toPosition(address: Address): Position {
            // Takes countryCode if it is non-empty. Otherwise the country name is compiled as a
            // regex and matched in full against each Country's countryName, and the enum name of
            // the element elementOrNull picks is used. Characters such as dots or parentheses in
            // the name act as regex syntax.
            val countryCode = address.countryCode.takeUnless { it.isNullOrEmpty() }
                ?: address.countryName.takeUnless { it.isNullOrEmpty() }
                    ?.let { countryName ->
                        val pattern = Pattern.compile(countryName)
                        CollectionsKt2.elementOrNull(
                            Country.values().filter { pattern.matcher(it.countryName).matches() })?.name
                    }
            // Without a country code no Position is built; a ResolvablePositionException carrying
            // the raw coordinates is thrown instead.
            if (countryCode != null) {
                val latitude: Double = address.latitude
                val longitude: Double = address.longitude
                // City falls back from locality to admin area to sub-admin area and can still be
                // null.
                val cityName = address.locality ?: address.adminArea ?: address.subAdminArea
                val zipCode = address.postalCode
                // The currency comes from a locale that has only a region, so region FR gives EUR.
                // Currency.getInstance throws IllegalArgumentException for a region that is not a
                // supported ISO 3166 country.
                val currency = Currency.getInstance(Locale("", countryCode)).currencyCode

                // Uses the last address line, only when maxAddressLineIndex is not -1 (no lines)
                // and that line is non-empty.
                val streetName: String? = address.takeIf { it.maxAddressLineIndex != -1 }
                    ?.getAddressLine(address.maxAddressLineIndex)
                    ?.takeUnless { it.isNullOrEmpty() }
                    ?.let { address.getAddressLine(address.maxAddressLineIndex) }

                // typeName prefers subLocality and falls back to subAdminArea.
                val typeName = address.subLocality ?: address.subAdminArea

                return Position(latitude,
                    longitude,
                    cityName,
                    typeName,
                    zipCode,
                    countryCode = countryCode,
                    currencyCode = currency,
                    address = streetName)

            }
            throw ResolvablePositionException(
                Coordinates(address.latitude, address.longitude),
                "Couldn't convert address: $address to a valid Position")
        }

        /**
         * The country's string form serves as both countryCode and the currency region; unlike
         * toPosition, there is no name-matching fallback.
         */
        @JvmStatic
        fun toPositionFromDto(positionDto: PositionDto) = Position(
            positionDto.latitude,
            positionDto.longitude,
            positionDto.city,
            countryCode = "${positionDto.country}",
            currencyCode = Currency.getInstance(Locale("", "${positionDto.country}")).currencyCode)

        /**
         * Country.fromCode turns the stored code back into a Country; street address and city are
         * passed, and the other two slots are null.
         */
        @JvmStatic
        fun toPositionDto(position: Position) = PositionDto(
            position.latitude,
            position.longitude,
            Country.fromCode(position.countryCode),
            position.address,
            null,
            position.city,
            null
        )

        @JvmStatic
        fun toCoordinates(lng: LatLng) = Coordinates(lng.latitude, lng.longitude)
    }
}

/**
 * Extension and top-level wrappers that delegate to the companion; the two toPosition overloads
 * are chosen by argument type.
 */
fun Coordinates.toLatLng() = PositionMapper.toLatLng(this)

fun LatLng.toCoordinates() = PositionMapper.toCoordinates(this)

fun toPosition(address: Address) = PositionMapper.toPosition(address)

fun toPosition(positionDto: PositionDto) = PositionMapper.toPositionFromDto(positionDto)
