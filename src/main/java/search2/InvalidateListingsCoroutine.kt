package search2

class InvalidateListingsCoroutine(private val viewModel: SearchViewModel) {
    suspend operator fun invoke() {
        viewModel.backgroundObserver.get()
            .observeWork("SyncDeletedListingWorker", "SyncUpdatedListing")
            .collect {
                // Any emission from either worker invalidates paging; collect suspends for as long
                // as the flow lasts.
                viewModel.invalidatePagingSource()
            }
    }
}
