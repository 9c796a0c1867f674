/*
 * Checks that UserUpdateValidator returns a valid UserUpdate equal to its input, and throws
 * MultiUserUpdateValidationException for a username or description outside its bounds.
 */
package lanviria.ui.user

import lanviria.models.input.UserUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserUpdateValidatorTest {

    @Test
    fun nameAndDescriptionUpdatesAreRefusedOutsideTheirBounds() {
        val rename = UserUpdate.builder().username("Ana Maria").build()
        assertEquals(rename, UserUpdateValidator().validate(rename))

        assertThrows(MultiUserUpdateValidationException::class.java) {
            // A two-character username is enough to be refused, and so, below, is a 301-character
            // description on its own.
            UserUpdateValidator().validate(UserUpdate.builder().username("Jo").build())
        }
        assertThrows(MultiUserUpdateValidationException::class.java) {
            UserUpdateValidator().validate(UserUpdate.builder().description("x".repeat(301)).build())
        }
    }
}
