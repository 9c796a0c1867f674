/*
 * Checks that FutureReviewMapper returns a buildable review only when title, description and
 * rating are all within bounds. Otherwise it throws one MultiReviewValidationException holding a
 * ReviewValidationException for each bad field.
 */
package lanviria.ui.reviews

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FutureReviewMapperTest {

    @Test
    fun reviewIsKeptWhenEveryFieldIsInItsBoundsAndEachBadFieldIsNamedOtherwise() {
        // A valid mapping yields a builder, so build() is needed to get the review itself.
        val review = FutureReviewMapper().map("Great seller", "Quick and friendly", 5).build()
        assertEquals("Great seller", review.title())
        assertEquals(5, review.rating())

        try {
            // Title too short, no description, no star chosen
            FutureReviewMapper().map("ok", null, 0)
            fail("an invalid review was accepted")
        } catch (e: MultiReviewValidationException) {
            // The fields are expected in title, description, rating order, which shows that every
            // check runs before the throw instead of stopping at the first failure.
            assertEquals(
                listOf(ReviewValidationException.Field.TITLE, ReviewValidationException.Field.DESCRIPTION,
                    ReviewValidationException.Field.RATING),
                e.exceptions.map { it.field })
        }
        try {
            // A 301-character description and a rating of 6 both fail, while the title passes and
            // so is absent from the list.
            FutureReviewMapper().map("Great seller", "x".repeat(301), 6)
            fail("a too long description and a sixth star were accepted")
        } catch (e: MultiReviewValidationException) {
            assertEquals(
                listOf(ReviewValidationException.Field.DESCRIPTION, ReviewValidationException.Field.RATING),
                e.exceptions.map { it.field })
        }
    }
}
