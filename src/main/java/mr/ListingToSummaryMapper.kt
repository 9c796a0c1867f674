/*
 * Turns a legacy listing into a summary item from its key name, title, first image and price.
 */
package mr

import app.confirm.model.ConfirmSummaryListingItem
import lanviria.listing.data.remote.ListingDtoLegacy

class ListingToSummaryMapper(private val viewModel: ListingViewModel) : (ListingDtoLegacy) -> ConfirmSummaryListingItem {
  /**
   * An empty image list makes first() throw NoSuchElementException.
   */
  override fun invoke(legacy: ListingDtoLegacy) = ConfirmSummaryListingItem(
      legacy.key.name(),
      legacy.title,
      legacy.images.first(),
      legacy.price
  )
}
