/*
 * Validation exception tagged with the form field it concerns, so callers can point the error at
 * that input.
 */
package lanviria.ui.sell;

import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;

public class ComposerValidationException extends ValidationException {

    /**
     * Describe on what field the error appeared
     */
    public enum Field {
        TITLE, DESCRIPTION, PRICE, POSITION, IMAGES, CATEGORY
    }

    /**
     * Set once in the constructor; the Validator.Result goes to the base class.
     */
    private final Field field;
    public ComposerValidationException(final Field field, final Validator.Result result) {
        super(result);
        this.field = field;
    }

    public Field getField() {
        return field;
    }

}
