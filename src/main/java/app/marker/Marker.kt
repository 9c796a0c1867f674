/*
 * Declares an empty Marker interface with an empty nested Tag interface.
 */
package app.marker

interface Marker {
    interface Tag
}
