/*
 * Gathers several user-update validation failures into one checked exception: callers add each
 * failure to the Builder, can check isEmpty, then build an instance that holds the failures as an
 * array.
 */
package lanviria.ui.user;

import java.util.ArrayList;
import java.util.List;

public class MultiUserUpdateValidationException extends Exception {

    private UserUpdateValidationException[] exceptions;

    /**
     * Private, so instances come only from Builder.build.
     */
    private MultiUserUpdateValidationException(UserUpdateValidationException[] exceptions) {
        this.exceptions = exceptions;
    }

    /**
     * Returning this without calling super skips capturing the call stack, so creating the
     * exception is cheap and its trace stays empty.
     */
    @Override
    public synchronized Throwable fillInStackTrace() {
        // No stack trace is needed
        return this;
    }

    public static class Builder {

        private List<UserUpdateValidationException> exceptions = new ArrayList<UserUpdateValidationException>();

        public Builder add(UserUpdateValidationException e) {
            exceptions.add(e);
            return this;
        }

        public MultiUserUpdateValidationException build() {
            return new MultiUserUpdateValidationException(
                    exceptions.toArray(new UserUpdateValidationException[0]));
        }

        public boolean isEmpty() {
            return exceptions.isEmpty();
        }
    }
}
