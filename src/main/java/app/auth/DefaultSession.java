/*
 * A session kept in the given preferences store whose getCredentials returns one fixed client id
 * and secret.
 */
package app.auth;

import app.preferences.PreferencesStore;

import credentials.ClientCredentials;

public class DefaultSession extends UserSession {

    /**
     * Static and final, so every instance returns this same object.
     */
    private static final ClientCredentials CREDENTIALS =
            new ClientCredentials("YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET");

    public DefaultSession(PreferencesStore store) {
        super(store, null);
    }

    @Override
    public ClientCredentials getCredentials() {
        return CREDENTIALS;
    }
}
