/*
 * A fixed set of filter choices for selecting listings.
 */
package lanviria.listing.usecase

enum class ListingFilter {
    ALL,
    PUBLISHED,
    SOLD,
    EXPIRED,
    DELIVERIES,
    UNPUBLISHED
}
