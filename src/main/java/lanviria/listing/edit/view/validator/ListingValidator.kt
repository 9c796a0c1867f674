/*
 * Checks an editable listing field by field and reports the first rule it breaks, or SUCCESS.
 */
package lanviria.listing.edit.view.validator

import editing.EditableListing
import lanviria.listing.edit.view.validator.ListingValidator.ValidationResult.*

class ListingValidator {

    enum class ValidationResult {
        SUCCESS,
        ERROR_TITLE,
        ERROR_DESCRIPTION,
        ERROR_PRICE,
        ERROR_POSITION,
        ERROR_IMAGES,
        ERROR_CATEGORY,
        ERROR_UNKNOWN
    }

    companion object {

        private val TITLE_RANGE = (3..80)
        private val DESCRIPTION_RANGE = (5..2048)
        private val IMAGES_RANGE = (1..4)

        /**
         * Checks run top to bottom and the first match wins, so a listing with a bad title and no
         * images yields ERROR_TITLE. All ranges are inclusive.
         */
        fun validate(listing: EditableListing?): ValidationResult =
            when {
                listing == null -> ERROR_UNKNOWN
                listing.title?.run {
                    isBlank() || length !in TITLE_RANGE
                } ?: true -> ERROR_TITLE
                // Unlike the other fields, a null description passes. Otherwise it is trimmed
                // first, so "   hi   " counts as 2 characters and fails.
                listing.description?.run { trim().length !in DESCRIPTION_RANGE } ?: false -> ERROR_DESCRIPTION
                // A null price fails, while an amount of zero passes.
                listing.price?.let { it.amount < 0 } ?: true -> ERROR_PRICE
                listing.category.isNullOrEmpty() -> ERROR_CATEGORY
                listing.position == null -> ERROR_POSITION
                listing.images?.run { isEmpty() || size !in IMAGES_RANGE } ?: true -> ERROR_IMAGES
                else -> SUCCESS
            }
    }
}
