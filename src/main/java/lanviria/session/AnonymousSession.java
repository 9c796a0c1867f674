/*
 * Session used when nobody is logged in: it carries no user, and instead of OAuth credentials it
 * always returns one fixed pair of client credentials.
 */
package lanviria.session;

import lanviria.preferences.Preferences;

class AnonymousSession extends PreferencesSession {

    private static final Credentials CREDENTIALS =
            new Credentials("YOUR_CLIENT_ID",
                    "YOUR_CLIENT_SECRET");

    AnonymousSession(Preferences preferences) {
        super(preferences, null);
    }

    @Override
    public Credentials getCredentials() {
        return CREDENTIALS;
    }
}
