/*
 * Listing rejection causes, each paired with its human-readable text in `reason`.
 */
package lanviria.listing.data.remote

enum class RejectionReason(val reason: String) {
    UNKNOWN(""),
    INNAPROPIATE("Inappropriate words"),
    DUPLICATED("Duplicated listing"),
    NO_IMAGES("Empty picture"),
    ADULT("Adult content"),
    VIOLENT("Violent content")
}
