/*
 * Four swipe directions, plus NOT_DETECTED when none is recognized.
 */
package app.swipe

enum class SwipeDirection {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT
}
