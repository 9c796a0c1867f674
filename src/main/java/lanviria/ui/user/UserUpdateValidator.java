package lanviria.ui.user;

import lanviria.core.data.validation.SizeValidator;
import lanviria.core.data.validation.ValidationException;
import lanviria.core.data.validation.Validator;
import lanviria.models.input.UserUpdate;

class UserUpdateValidator {

    /**
     * Size bounds of 1 and 300 for the description.
     */
    private static final Validator<String> DESCRIPTION = new SizeValidator<>(1, 300);

    private static final Validator<String> USERNAME = new SizeValidator<>(3, 30);

    /**
     * Each check catches its own failure and records it in the builder, so one failure never skips
     * the next check. The update is returned as given when every check passes.
     */
    public UserUpdate validate(UserUpdate update) throws MultiUserUpdateValidationException {
        MultiUserUpdateValidationException.Builder b = new MultiUserUpdateValidationException.Builder();

        try {
            DESCRIPTION.validateOrThrow(update.description());
        } catch (ValidationException e) {
            b.add(new UserUpdateValidationException(
                    UserUpdateValidationException.Field.DESCRIPTION, e.getResult()));
        }

        try {
            USERNAME.validateOrThrow(update.username());
        } catch (ValidationException e) {
            b.add(new UserUpdateValidationException(
                    UserUpdateValidationException.Field.USERNAME, e.getResult()));
        }

        if (!b.isEmpty())
            throw b.build();
        return update;
    }

}
