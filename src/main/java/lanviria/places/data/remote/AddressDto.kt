/*
 * Declares Jackson-bound data classes that mirror a JSON response carrying a status string, an
 * optional plus code and a list of address results, each with components, a formatted address,
 * geometry and types. Jackson fills the nested classes from the quoted JSON keys, not the Kotlin
 * names, so properties can be renamed freely while the annotation strings must stay exact. Every
 * property is nullable, so readers have to null-check at each level of the tree.
 */
package lanviria.places.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Root of the tree; status stays a raw string, so callers check it themselves before trusting
 * results, which may be null or empty.
 */
data class AddressDto(
    @JsonProperty("plus_code")
    val plusCode: PlusCode?,
    @JsonProperty("results")
    val results: List<Result>?,
    @JsonProperty("status")
    val status: String?
) {
    /**
     * Distinct from Result.PlusCode despite identical fields, so values cannot pass between the
     * two types without copying.
     */
    data class PlusCode(
        @JsonProperty("compound_code")
        val compoundCode: String?,
        @JsonProperty("global_code")
        val globalCode: String?
    )

    /**
     * One results entry; addressComponents and types may hold null elements as well as being null
     * themselves.
     */
    data class Result(
        @JsonProperty("address_components")
        val addressComponents: List<AddressComponent?>?,
        @JsonProperty("formatted_address")
        val formattedAddress: String?,
        @JsonProperty("geometry")
        val geometry: Geometry?,
        @JsonProperty("place_id")
        val placeId: String?,
        @JsonProperty("plus_code")
        val plusCode: PlusCode?,
        @JsonProperty("types")
        val types: List<String?>?
    ) {
        data class AddressComponent(
            @JsonProperty("long_name")
            val longName: String?,
            @JsonProperty("short_name")
            val shortName: String?,
            @JsonProperty("types")
            val types: List<String?>?
        )

        /**
         * Groups one point, location, with two boxes, bounds and viewport, that share a shape but
         * use separate nested classes.
         */
        data class Geometry(
            @JsonProperty("bounds")
            val bounds: Bounds?,
            @JsonProperty("location")
            val location: Location?,
            @JsonProperty("location_type")
            val locationType: String?,
            @JsonProperty("viewport")
            val viewport: Viewport?
        ) {
            data class Bounds(
                @JsonProperty("northeast")
                val northeast: Northeast?,
                @JsonProperty("southwest")
                val southwest: Southwest?
            ) {
                /**
                 * Same lat and lng fields as Viewport.Northeast, yet a different type, so code
                 * handling a box must name which parent it reads from.
                 */
                data class Northeast(
                    @JsonProperty("lat")
                    val lat: Double?,
                    @JsonProperty("lng")
                    val lng: Double?
                )

                data class Southwest(
                    @JsonProperty("lat")
                    val lat: Double?,
                    @JsonProperty("lng")
                    val lng: Double?
                )
            }

            data class Location(
                @JsonProperty("lat")
                val lat: Double?,
                @JsonProperty("lng")
                val lng: Double?
            )

            data class Viewport(
                @JsonProperty("northeast")
                val northeast: Northeast?,
                @JsonProperty("southwest")
                val southwest: Southwest?
            ) {
                data class Northeast(
                    @JsonProperty("lat")
                    val lat: Double?,
                    @JsonProperty("lng")
                    val lng: Double?
                )

                data class Southwest(
                    @JsonProperty("lat")
                    val lat: Double?,
                    @JsonProperty("lng")
                    val lng: Double?
                )
            }
        }

        /**
         * Nested copy of the top-level PlusCode shape, again a separate type.
         */
        data class PlusCode(
            @JsonProperty("compound_code")
            val compoundCode: String?,
            @JsonProperty("global_code")
            val globalCode: String?
        )
    }
}
