/*
 * Mirrors the view model's filter flow into the chip adapter and suspends for as long as it
 * collects. Each non-null emission rebuilds the chip list and scrolls the results to the top. Null
 * emissions are skipped.
 */
package search2

import lanviria.search.results.SearchActivity

class SetupObserversCollector(private val activity: SearchActivity) {

    suspend fun collect(): Nothing =
        activity.viewModel.filters.collect {
            if (it == null) return@collect
            // Chip order is fixed, with keywords always first; filters not set show no chip.
            activity.filtersAdapter.submitList(
                listOfNotNull(
                    it.keyWords,
                    it.sortFilter,
                    it.dateFilter,
                    it.priceFilter,
                    it.positionFilter,
                    it.categoryFilter,
                    it.authorFilter
                )
            )
            activity.binding.resultsList.smoothScrollToPosition(0)
        }
}
