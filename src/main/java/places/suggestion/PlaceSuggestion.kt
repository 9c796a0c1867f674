package places.suggestion

import java.io.Serializable

/**
 * A place to validate: a prediction's id, or coordinates, with the text shown for it.
 */
data class PlaceSuggestion(
    val placeId: String?,
    val latitude: Double?,
    val longitude: Double?,
    val primaryText: String,
    val secondaryText: String = "",
) : Serializable {

    /**
     * The primary and secondary text joined with a comma, leaving out an empty one.
     */
    val fullText: String
        get() = listOf(primaryText, secondaryText).filter { it.isNotEmpty() }.joinToString(", ")

    val address: String
        get() = fullText

    /**
     * The secondary text when it holds a digit, as a postal code does, else empty.
     */
    val postalCode: String
        get() = secondaryText.takeIf { text -> text.any { it.isDigit() } }.orEmpty()

    /**
     * The second comma-separated part of the primary text when it is a number, else empty: "Main
     * St, 12" gives "12".
     */
    val number: String
        get() = primaryText.split(",").getOrNull(1)?.trim()?.takeIf { it.toIntOrNull() != null }.orEmpty()
}
