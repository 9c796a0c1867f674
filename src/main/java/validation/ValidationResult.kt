/*
 * Outcome of one validation: a pass flag and an optional failure message.
 */
package validation

interface ValidationResult {
    fun isValid(): Boolean
    fun getCause(): String?
}
