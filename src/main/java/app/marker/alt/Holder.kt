/*
 * Declares an empty Holder interface with an empty nested Token interface.
 */
package app.marker.alt

interface Holder {
    interface Token
}
