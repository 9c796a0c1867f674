/*
 * Checks that one listing key turns into a web link by default or for scheme 1, and into the app's
 * own URI scheme for scheme 2.
 */
package deeplink

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingLinksTest {

    @Test
    fun aListingLinkOpensOnTheSiteOrInTheApp() {
        val link = ListingLinks.forItemId("abc123")

        assertEquals("https://www.marketplace.example/item/abc123", link.toUri().toString())
        assertEquals("https://www.marketplace.example/item/abc123", link.toUriForScheme(1).toString())
        // Only the scheme and host change; the path item/abc123 stays the same.
        assertEquals("app://lanviria/item/abc123", link.toUriForScheme(2).toString())
    }
}
