/*
 * Fetches variants for the currently loaded listing and emits them into the view model's variants
 * state.
 */
package detail.support

class FetchListingVariantsAction(
    private val viewModel: ListingDetailViewModel,
    private val owners: List<String>
) {

    suspend operator fun invoke() {
        // Throws IllegalStateException when no listing has loaded successfully yet.
        val listing = checkNotNull(viewModel.getListing())

        val currentVariants = viewModel.variantsRepository.fetchVariants(
            listingKey = listing.owner.key.name(),
            currency = listing.price.currency,
            tags = owners,
        )

        viewModel.variantsState.emit(currentVariants)
    }
}
