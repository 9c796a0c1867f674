/*
 * The lifecycle states a listing can be in.
 */
package lanviria.listing.data.remote

enum class ListingStatus {
    UNPUBLISHED,
    PUBLISHED,
    DELETED,
    EXPIRED,
    SOLD
}
