package lanviria.backend.validator;

/**
 * Result contains the verdict whether an argument is valid or not, and the cause if not.
 */
public interface Result {

    /**
     * The cause is meaningful only when this returns false.
     */
    boolean isSuccess();

    String getCause();
}
