package lanviria.core.data.validation;

/**
 * Checks that a collection, string or array is not {@code null} and has at least 1 element,
 * meaning it's not empty.
 * <p>
 * Returns {@link NotEmptyValidator#RESULT_EMPTY} if the validated value has no elements, and
 * {@link NotNullValidator#RESULT_NULL} if it is {@code null}.
 *
 * @see SizeValidator
 */
public class NotEmptyValidator<T> extends CompositeValidator<T> {
    public enum Reason {
        IS_EMPTY
    }

    public static final Result<Reason> RESULT_EMPTY = new SimpleResult<>(Reason.IS_EMPTY);

    /**
     * NotNullValidator must come first, because SizeValidator passes null. A size range of [1,
     * Long.MAX_VALUE] makes only size 0 fail, as BELOW_RANGE.
     */
    NotEmptyValidator() {
        super(
                new NotNullValidator<>(),
                new SizeValidator<>(1L, Long.MAX_VALUE));
    }

    @Override
    public Result validate(T value) {
        final Result result = super.validate(value);

        // Maps the size failure to RESULT_EMPTY. For example, "" gives size 0, then BELOW_RANGE,
        // then RESULT_EMPTY. null still returns RESULT_NULL.
        if (result.getReason() == RangeValidator.Reason.BELOW_RANGE) {
            return RESULT_EMPTY;
        } else {
            return result;
        }
    }
}
