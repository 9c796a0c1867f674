/*
 * Gives callers one string from any implementing type, such as both rejection reason enums.
 */
package rejection

interface ValueLabel {
    val value: String
}
