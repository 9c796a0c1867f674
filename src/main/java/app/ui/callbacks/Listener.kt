/*
 * Marker interface with an empty nested Callback marker; neither declares members.
 */
package app.ui.callbacks

interface Listener {
    interface Callback
}
