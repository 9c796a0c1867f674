/*
 * Room type converter persisting a ListingStatus as its toString text and restoring it with
 * valueOf, which throws on text matching no constant.
 */
package app.data.converters

import androidx.room.TypeConverter
import lanviria.listing.data.remote.ListingStatus

/**
 * Persist our own custom types
 */
class ListingStatusConverter {
	@TypeConverter
	fun listingStatusToString(listingStatus: ListingStatus) = listingStatus.toString()

	@TypeConverter
	fun stringToListingStatus(listingStatus: String) = ListingStatus.valueOf(listingStatus)
}
