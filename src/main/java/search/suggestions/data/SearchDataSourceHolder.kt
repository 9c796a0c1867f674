/*
 * Wraps a SearchDataSource and forwards single-listing and device-variant searches to it
 * unchanged, with the color and storage filters defaulting to null. searchMyListings is not
 * exposed here.
 */
package search.suggestions.data

import com.neovisionaries.i18n.CurrencyCode
import app.listing.model.ListingInfo
import app.listing.model.PublishedListing

class SearchDataSourceHolder(val dataSource: SearchDataSource) {
	suspend fun searchDeviceVariants(
		query: String,
		line: String,
		currency: CurrencyCode,
		model: String,
		color: String? = null,
		storageMemory: String? = null,
	): List<PublishedListing> {
		return dataSource.searchDeviceVariants(query, line, currency, model, color, storageMemory)
	}

	suspend fun search(query: String): ListingInfo? {
		return dataSource.search(query)
	}
}
