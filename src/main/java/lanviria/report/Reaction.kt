/*
 * Six reaction values, HATE through LOVE in declaration order, then CLOSED.
 */
package lanviria.report

enum class Reaction {
    HATE,
    DISLIKE,
    NEUTRAL,
    LIKE,
    LOVE,
    CLOSED
}
