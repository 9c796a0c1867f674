package search2

class PagerSourceCoroutine(private val scope: SearchViewModelPagerScope) {
    suspend operator fun invoke(): ListingsSearchPagingSource {
        // Each call asks the owning view model to create the paging source.
        return scope.parent.viewModel.createPagingSource()
    }
}
