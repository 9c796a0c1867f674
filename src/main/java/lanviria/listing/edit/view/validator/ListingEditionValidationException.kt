/*
 * Carries a failed ListingValidator result as an unchecked exception.
 */
package lanviria.listing.edit.view.validator

class ListingEditionValidationException(val result: ListingValidator.ValidationResult) : RuntimeException()
