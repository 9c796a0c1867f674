/*
 * Declares an empty interface whose nested Handler interface is also empty.
 */
package app.callback

interface `Callback` {
    interface Handler {
    }

}
