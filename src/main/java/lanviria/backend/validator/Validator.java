package lanviria.backend.validator;

/**
 * Validator checks a value and returns a {@link Result}.
 */
public interface Validator<T> {

    /**
     * Reports failure through the returned Result instead of throwing.
     */
    Result validate(T argument);
}
