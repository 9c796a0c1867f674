/*
 * Checks one value of type T and returns its ValidationResult.
 */
package validation

interface Validator<T> {
    fun validate(param: T): ValidationResult
}
