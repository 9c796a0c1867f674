/*
 * Checked exception signalling a cancelled login, with an optional detail message.
 */
package lanviria.session;

public class LoginCancelledException extends Exception {
    public LoginCancelledException() {
        super();
    }

    public LoginCancelledException(String detailMessage) {
        super(detailMessage);
    }
}
