/*
 * Carries a failed review check as a checked exception: which of the three fields failed and the
 * validator's result for it, both fixed at construction and only read back afterwards.
 */
package lanviria.ui.reviews;

import lanviria.core.data.validation.Validator;

public class ReviewValidationException extends Exception {

    public enum Field {
        TITLE,
        DESCRIPTION,
        RATING
    }

    private final Field field;
    private final Validator.Result<?> result;

    public ReviewValidationException(Field field, Validator.Result<?> result) {
        this.field = field;
        this.result = result;
    }

    public Field getField() {
        return field;
    }

    public Validator.Result<?> getResult() {
        return result;
    }
}
