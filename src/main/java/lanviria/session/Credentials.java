/*
 * Immutable client ID and secret pair, which only code in this package can construct.
 */
package lanviria.session;

public class Credentials {
    public final String clientID;
    public final String secret;

    Credentials(String clientID, String secret) {
        this.clientID = clientID;
        this.secret = secret;
    }
}
