package search2

class ListingsMapCoroutine(private val factory: SearchResultsPagingSourceFactory) {
    suspend operator fun invoke(): Map<String, String> {
        return factory.listingsRepository
            .myListings()
            .filter { it.key != null }
            .associate { checkNotNull(it.key) to checkNotNull(it.key) }
    }
}
