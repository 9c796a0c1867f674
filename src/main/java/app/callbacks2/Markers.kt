/*
 * Declares an empty marker interface nested inside an otherwise empty interface.
 */
package app.callbacks2

interface Markers {
    interface Marker

}
