/*
 * Buckets of elapsed listing time chosen by ListingRelativeTime.create.
 */
package lanviria.text

enum class ListingRelativeUnit {
    TODAY, DAYS, MONTHS, MAX
}
