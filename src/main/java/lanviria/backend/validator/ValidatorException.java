package lanviria.backend.validator;

/**
 * ValidatorException is an exception which wraps a {@link Result} of the validator.
 */
public class ValidatorException extends Exception {

    /**
     * The Result this exception wraps, giving the verdict and its cause.
     */
    private Result result;
}
