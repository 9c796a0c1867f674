/*
 * Holds a seller key with its banners; the banner list may be null.
 */
package app.featured

data class Featured (
        val sellerKey: String,
        val banners: List<FeaturedBanner>?
)
