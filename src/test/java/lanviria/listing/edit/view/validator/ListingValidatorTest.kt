/*
 * Runs ListingValidator.validate on EditableListing drafts built by a helper whose defaults all
 * pass. Each case breaks one or more fields. When several fields are wrong, the result shows which
 * check comes first: title, then description, price, category and images.
 */
package lanviria.listing.edit.view.validator

import com.neovisionaries.i18n.CurrencyCode
import country.Country
import editing.EditableListing
import java.util.Date
import keys.UserKey
import lanviria.backend.model.Image
import lanviria.database.room.models.SimpleUser
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.edit.view.validator.ListingValidator.ValidationResult
import lanviria.location.data.remote.PositionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An edited listing is saved only when the validator passes it; each rejection names the field
 * the edit screen scrolls to.
 */
@RunWith(RobolectricTestRunner::class)
class ListingValidatorTest {

    /**
     * images is a count: it produces that many image URLs, numbered from 0.
     */
    private fun draft(
        title: String = "Blue bike",
        description: String? = null,
        amount: Float = 120f,
        category: String = "bikes",
        images: Int = 1
    ) = EditableListing(
        key = "L1", title = title, description = description, price = ListingPriceDbo(amount, CurrencyCode.BRL),
        status = ListingStatus.PUBLISHED, category = category, position = PositionDto(-23.5, -46.6, Country.BR),
        deliveryDisplayKey = null, imageUrls = MutableList(images) { Image("https://img/$it.jpg") },
        tags = emptyList(), createdAt = Date(0), updatedAt = Date(0),
        simpleUser = SimpleUser(Image("https://img/u1"), UserKey("u1"), "Ana")
    )

    @Test
    fun aCompleteDraftPassesAndAFreePriceOrNoDescriptionIsAllowed() {
        assertEquals(ValidationResult.SUCCESS, ListingValidator.validate(draft()))
        // An amount of 0 and a null description both pass, so only a negative price fails the
        // price check.
        assertEquals(ValidationResult.SUCCESS, ListingValidator.validate(draft(amount = 0f, description = null)))
    }

    @Test
    fun eachMissingPieceIsNamedInTheOrderTheScreenChecksThem() {
        // A missing draft gives ERROR_UNKNOWN rather than a field error.
        assertEquals(ValidationResult.ERROR_UNKNOWN, ListingValidator.validate(null))
        // Both the title and the price are bad, yet the title error wins, so the title is checked
        // before the price.
        assertEquals(ValidationResult.ERROR_TITLE, ListingValidator.validate(draft(title = "ab", amount = -1f)))
        // A title made only of spaces is rejected like a short one.
        assertEquals(ValidationResult.ERROR_TITLE, ListingValidator.validate(draft(title = "   ")))
        // A description may be null, but one that holds only "ok" between spaces is rejected.
        assertEquals(ValidationResult.ERROR_DESCRIPTION, ListingValidator.validate(draft(description = "  ok  ")))
        // The price is checked before the category.
        assertEquals(ValidationResult.ERROR_PRICE, ListingValidator.validate(draft(amount = -1f, category = "")))
        // The category is checked before the images.
        assertEquals(ValidationResult.ERROR_CATEGORY, ListingValidator.validate(draft(category = "", images = 0)))
        assertEquals(ValidationResult.ERROR_IMAGES, ListingValidator.validate(draft(images = 0)))
        // Five images fail just as zero do, so the allowed count has an upper limit below five.
        assertEquals(ValidationResult.ERROR_IMAGES, ListingValidator.validate(draft(images = 5)))
    }
}
