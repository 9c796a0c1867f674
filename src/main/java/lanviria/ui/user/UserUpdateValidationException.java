/*
 * Validation failure for one profile update field. It pairs the failed Field with the validator
 * Result, which is handed to the base exception.
 */
package lanviria.ui.user;

import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;

public class UserUpdateValidationException extends ValidationException {

    private final Field field;

    UserUpdateValidationException(Field field, Validator.Result result) {
        super(result);
        this.field = field;
    }

    public enum Field {
        USERNAME, DESCRIPTION
    }

}
