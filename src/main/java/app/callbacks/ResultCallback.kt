/*
 * Callback interface with one method taking nullable search filters and one signalling completion.
 */
package app.callbacks

import app.search.filter.SearchFilters

interface ResultCallback {

    fun onResult(filters: SearchFilters?)

    fun onFinished()
}
