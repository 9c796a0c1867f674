package lanviria.util;

/**
 * Contract: a non-negative delay in milliseconds, or -1 to stop.
 */
public interface BackOff {

    /**
     * Gets the amount of time to sleep before retry {@code bidTry}.
     *
     * @param bidTry retry attempt number, starting at 0
     * @return time in milliseconds to wait, or -1 to stop retrying
     */
    long get(int bidTry);
}
