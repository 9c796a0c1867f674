package rating

/**
 * How the buyer rated a delivery; CANCELED when the rating screen is left without one.
 */
enum class RatingLevel {
    BAD,
    GOOD,
    CANCELED
}
