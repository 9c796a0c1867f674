package lanviria.core.data.validation;

/**
 * Runs the given {@code Validators} in order and returns the first {@link Result} that isn't a
 * success.
 */
public class CompositeValidator<T> extends Validator<T> {
    private final Validator<T>[] validators;

    /**
     * Validators run in the order given, so a cheap or null check should come before checks that
     * need a non-null value. With no validators, every value passes.
     */
    public CompositeValidator(Validator<T>... validators) {
        this.validators = validators;
    }

    @Override
    public Result validate(T value) {
        for (final Validator<T> validator: validators) {
            final Result result = validator.validate(value);

            // Stops at the first failure, so later validators never see the value.
            if (!result.isSuccess()) {
                return result;
            }
        }
        return RESULT_SUCCESS;
    }
}
