package search2

import lanviria.search.data.remote.SearchResultsPagingSource

class PagerSourceCoroutine(private val viewModel: SearchViewModel) {
    suspend operator fun invoke(): SearchResultsPagingSource {
        // Each call asks the owning view model to create the paging source.
        return viewModel.createPagingSource()
    }
}
