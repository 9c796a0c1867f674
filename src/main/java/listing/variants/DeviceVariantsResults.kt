package listing.variants

import app.listing.model.PublishedListing

/**
 * Variant listings of a device, keyed by storage tag value and by color tag value.
 */
data class DeviceVariantsResults(
    val storageVariants: Map<String, PublishedListing>,
    val colorVariants: Map<String, PublishedListing>
)
