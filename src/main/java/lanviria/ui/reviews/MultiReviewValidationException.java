/*
 * Checked exception carrying every per-field failure from one review submission. Instances are
 * created only through the nested Builder, which gathers failures in the order added and copies
 * them into an array on build.
 */
package lanviria.ui.reviews;

import java.util.ArrayList;
import java.util.List;

public class MultiReviewValidationException extends Exception {

    private final ReviewValidationException[] exceptions;

    private MultiReviewValidationException(ReviewValidationException[] exceptions) {
        this.exceptions = exceptions;
    }

    public ReviewValidationException[] getExceptions() {
        return exceptions;
    }

    /**
     * Returns without capturing a stack, so the throw skips stack capture and getStackTrace yields
     * an empty array.
     */
    @SuppressWarnings({"sync-override"})
    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }

    public static class Builder {
        private List<ReviewValidationException> exceptions = new ArrayList<>();

        public Builder add(ReviewValidationException e) {
            this.exceptions.add(e);
            return this;
        }

        /**
         * An empty builder would still build an exception with no entries, so callers check
         * isEmpty first, as FutureReviewMapper does.
         */
        public MultiReviewValidationException build() {
            return new MultiReviewValidationException(
                    exceptions.toArray(new ReviewValidationException[0]));
        }

        public boolean isEmpty() {
            return this.exceptions.isEmpty();
        }
    }
}
