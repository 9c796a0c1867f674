/*
 * Runnable that makes the search activity show its suggestions whenever it runs.
 */
package search2

import lanviria.search.results.SearchActivity

class DeferredActionRunnable(private val activity: SearchActivity) : Runnable {

    override fun run() = activity.showSuggestions()
}
