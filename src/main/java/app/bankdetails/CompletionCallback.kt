/*
 * Single-method callback interface with no arguments or result, invoked through onDone.
 */
package app.bankdetails

interface CompletionCallback {
    fun onDone()
}
