/*
 * Fetches listings from the remote API for search: one listing by key, all of the current user's
 * listings, and device variants filtered by tags. Single-listing lookups use the authenticated API
 * when a user is logged in and the legacy API otherwise. The result becomes a user listing when
 * the current user owns it and a published listing otherwise.
 */
package search.suggestions.data

import app.auth.Session
import com.neovisionaries.i18n.CurrencyCode
import app.listing.model.ListingInfo
import app.listing.model.PublishedListing
import app.session.isUserLogged
import app.session.requireUser
import java.util.Date
import javax.inject.Provider
import lanviria.extensions.isHttpNotFoundError
import lanviria.extensions.toUserListing
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.util.toPublishedListing
import lanviria.network.LegacyLanviriaApi
import lanviria.network.LanviriaApi
import lanviria.search.data.remote.ListingDto

class RemoteSearchDataSource(
	private val session: Provider<Session>,
	private val unAuthService: LegacyLanviriaApi,
	private val service: LanviriaApi,
) : SearchDataSource {
	override suspend fun search(query: String): ListingInfo? {
		val listingDto = getListing(query)
		listingDto?.let {
			val authenticatedUser = session.get().currentUser()
			// A listing without an owner is treated as the current user's own listing
			val isOwner = it.owner?.let { owner -> owner.key.name() == authenticatedUser?.key?.name() } ?: true
			return if (isOwner) {
				// If no user is logged in and the listing has no owner, isOwner is true and
				// checkNotNull throws.
				it.toUserListing(checkNotNull(authenticatedUser))
			} else {
				it.toPublishedListing()
			}
		}

		return null
	}

	override suspend fun searchMyListings(lastKey: Date?, status: ListingStatus?): List<UserListing> {
		val user = requireUser(session.get())

		val listings = mutableListOf<UserListing>()
		var nextListings = service.getMyListings(lastKey?.time, status)

		// Follow the "next" links until the last page has been read
		while (true) {
			val dtos = nextListings.results ?: emptyArray()
			listings += dtos.map { it.toUserListing(user) }
			// The Elvis break ends the loop when a page has no next link, and pages are appended
			// in order.
			nextListings = nextListings.next?.let { service.getNextListings(it) } ?: break
		}

		return listings
	}

	override suspend fun searchDeviceVariants(
		query: String,
		line: String,
		currency: CurrencyCode,
		model: String,
		color: String?,
		storageMemory: String?,
	): List<PublishedListing> {
		// With color null and storageMemory "64", the tags are L:<line>, M:<model>, S:64, and null
		// filters are dropped.
		val filters = listOfNotNull(
			"L:$line",
			"M:$model",
			color?.let { "C:$it" },
			storageMemory?.let { "S:$it" },
		)

		// Only the first page of 20 results is requested.
		val dtos = unAuthService.getListings(
			offset = 0,
			limit = 20,
			tags = filters,
			author = null,
			currency = currency,
		).results

		return dtos.map { it.toPublishedListing() }
	}

	private suspend fun getListing(listingKey: String): ListingDto? {
		return try {
			if (isUserLogged(session.get())) {
				service.getListing(listingKey)
			} else {
				unAuthService.getListingByKey(listingKey)
			}
		} catch (exception: Throwable) {
			// Not-found becomes null, so search returns null, while every other failure is
			// rethrown.
			if (exception.isHttpNotFoundError) {
				null
			} else {
				throw exception
			}
		}
	}
}
