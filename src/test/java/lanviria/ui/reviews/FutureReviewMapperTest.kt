package lanviria.ui.reviews

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FutureReviewMapperTest {

    @Test
    fun collectsEveryInvalidFieldBeforeRefusingTheReview() {
        try {
            FutureReviewMapper().map("ok", null, 0)
            fail("an invalid review was accepted")
        } catch (e: MultiReviewValidationException) {
            assertEquals(
                listOf(
                    ReviewValidationException.Field.TITLE,
                    ReviewValidationException.Field.DESCRIPTION,
                    ReviewValidationException.Field.RATING
                ),
                e.exceptions.map { it.field }
            )
        }
    }

    @Test
    fun acceptsAReviewWithinTheLimits() {
        val review = FutureReviewMapper().map("Good seller", "Fast and friendly", 5).build()
        assertEquals(5, review.rating())
    }
}
