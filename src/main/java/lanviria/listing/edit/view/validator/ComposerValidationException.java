/*
 * A ValidationException subtype with no added members, catchable on its own.
 */
package lanviria.listing.edit.view.validator;

import lanviria.core.data.validation.ValidationException;

public class ComposerValidationException extends ValidationException {
}
