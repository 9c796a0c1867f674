/*
 * Declares remote search operations: looking up one listing that may be null, listing the user's
 * own listings from an optional date and status, and finding published listings matching a device
 * line and model plus optional color and storage.
 */
package search.suggestions.data

import com.neovisionaries.i18n.CurrencyCode
import app.listing.model.ListingInfo
import app.listing.model.PublishedListing
import java.util.Date
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus

interface SearchDataSource {
	suspend fun search(query: String): ListingInfo?
	suspend fun searchMyListings(lastKey: Date?, status: ListingStatus?): List<UserListing>
	suspend fun searchDeviceVariants(
		query: String,
		line: String,
		currency: CurrencyCode,
		model: String,
		color: String?,
		storageMemory: String?,
	): List<PublishedListing>
}
