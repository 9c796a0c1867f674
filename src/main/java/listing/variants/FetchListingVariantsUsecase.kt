/*
 * Builds the storage and color alternatives of a device listing from its "L:", "M:", "C:" and "S:"
 * tags. fetchVariants reads the tags with findTagValue, runs two variant searches and files each
 * result under its own storage or color tag value.
 */
package listing.variants

import app.listing.model.PublishedListing
import com.neovisionaries.i18n.CurrencyCode
import logging.Logger2
import search.suggestions.data.SearchDataSourceHolder

class FetchListingVariantsUsecase(private val searchListingRepository: SearchDataSourceHolder) {
    suspend fun fetchVariants(
        listingKey: String,
        currency: CurrencyCode,
        tags: List<String>
    ): DeviceVariantsResults {
        // Each value is the text between the first and second colon of the first matching tag, so
        // "S:128GB" gives "128GB"; color and storage may stay null and are passed on as null.
        val locale = findTagValue(tags, "L:")
        val selectedColorName = findTagValue(tags, "C:")
        val model = findTagValue(tags, "M:")
        val selectedStorageName = findTagValue(tags, "S:")

        // Without both locale and model no search runs, and the shared empty result is returned.
        if (locale == null || model == null) {
            Logger2.logException(RuntimeException("locale or model not found in: $tags"))
            return EMPTY_RESULTS
        }

        val storageVariants: MutableMap<String, PublishedListing> = mutableMapOf()
        val colorVariants: MutableMap<String, PublishedListing> = mutableMapOf()

        // Sorted ascending by the number before "GB", so "64GB" (64) comes before "128GB" (128); a
        // listing without a readable size counts as 0 and sorts first.
        val sameModelAndSameColor = searchListingRepository
            .searchDeviceVariants(listingKey, locale, currency, model, selectedColorName)
            .sortedWith(Comparator { o1, o2 ->
                val tag1 = findTagValue(o1.tags, "S:")
                val tag2 = findTagValue(o2.tags, "S:")

                // numeric part in front of "GB", 0 when missing or not a number
                val storage1 = tag1?.substringBefore("GB")?.toIntOrNull() ?: 0

                val storage2 = tag2?.substringBefore("GB")?.toIntOrNull() ?: 0

                storage1.compareTo(storage2)
            })

        // This search passes null for the color and the selected storage name, and its results
        // keep the order the search returns them in.
        val sameModelAndSameStorage = searchListingRepository
            .searchDeviceVariants(listingKey, locale, currency, model, null, selectedStorageName)

        // mutableMapOf keeps insertion order, so storage keys follow the sort above; when a
        // storage value repeats, the later listing replaces the earlier one.
        sameModelAndSameColor.forEach { listing ->
            val tag = findTagValue(listing.tags, "S:") // storage
            if (tag != null) {
                storageVariants[tag] = listing
            }
        }

        sameModelAndSameStorage.forEach { listing ->
            val tag = findTagValue(listing.tags, "C:") // color
            if (tag != null) {
                colorVariants[tag] = listing
            }
        }

        return DeviceVariantsResults(
            storageVariants = storageVariants,
            colorVariants = colorVariants
        )
    }

    /**
     * Returns null only when no tag starts with tagName; a bare "C:" gives an empty string.
     */
    fun findTagValue(listOfTags: List<String>, tagName: String): String? {
        return listOfTags
            .firstOrNull { tag -> tag.startsWith(tagName) }
            ?.split(":")
            ?.get(1)
    }

    companion object {
        private val EMPTY_RESULTS = DeviceVariantsResults(mapOf(), mapOf())
    }
}
