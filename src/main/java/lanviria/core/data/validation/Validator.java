/*
 * Defines the validation contract: subclasses return a Result whose reason enum explains a
 * failure, and validateOrThrow turns a failing Result into a ValidationException.
 */
package lanviria.core.data.validation;

/**
 * Base class used in validation of data.
 * @see NotNullValidator
 * @see NotEmptyValidator
 * @see CompositeValidator
 * @see RangeValidator
 */
public abstract class Validator<T> {
    public interface Result<E extends Enum> {
        boolean isSuccess();
        E getReason();
    }

    public static class SimpleResult<E extends Enum> implements Result<E> {
        private final E reason;

        public SimpleResult(E reason) {
            this.reason = reason;
        }

        @Override
        public boolean isSuccess() {
            // A null reason counts as success, so new SimpleResult<>(null) reports success just
            // like RESULT_SUCCESS.
            return reason == null;
        }

        @Override
        public E getReason() {
            return reason;
        }
    }

    public static final Result RESULT_SUCCESS = new Result() {
        @Override
        public RangeValidator.Reason getReason() {
            return null;
        }

        @Override
        public boolean isSuccess() {
            return true;
        }
    };

    public abstract Result validate(T value);

    /**
     * Returns the same value it was given on success, which allows inline use such as assignments.
     * On failure, the thrown exception carries the failing Result.
     */
    public T validateOrThrow(T value) throws ValidationException {
        final Result result = validate(value);
        if (!result.isSuccess()) {
            throw new ValidationException(result);
        }
        return value;
    }
}
