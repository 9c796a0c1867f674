package lanviria.core.data.validation;

/**
 * Checks if value is {@code null}.
 * Returns {@link NotNullValidator#RESULT_NULL} if it is, {@link Validator#RESULT_SUCCESS}
 * otherwise.
 */
public class NotNullValidator<T> extends Validator<T> {
    public enum Reason {
        IS_NULL
    }

    public static final Result<Reason> RESULT_NULL = new SimpleResult<>(Reason.IS_NULL);

    /**
     * The only validator here that rejects null; the range and size validators let null pass.
     */
    @Override
    public Result<Reason> validate(T value) {
        if (value != null) {
            return RESULT_SUCCESS;
        } else {
            return RESULT_NULL;
        }
    }
}
