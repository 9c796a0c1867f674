/*
 * Session backed by its own Preferences store, where the access token is read and written under
 * the "token" key. The user and the credentials are fixed at construction. Credentials are copied
 * from the user's OAuth credentials, or are null when no user is given.
 */
package lanviria.session;

import lanviria.models.core.User;
import lanviria.preferences.Preferences;

class PreferencesSession implements Session {
    private final Preferences preferences;
    private final User user;
    private final Credentials credentials;

    PreferencesSession(Preferences preferences, User user) {
        this.preferences = preferences;
        this.user = user;

        if (user != null) {
            final User.OAuthCredentials oAuthKey = user.credentials();
            // A non-null user without OAuth credentials makes construction fail rather than
            // produce a session with half its state.
            if (oAuthKey == null) throw new IllegalStateException("missing oauth");
            credentials = new Credentials(oAuthKey.id, oAuthKey.secret);
        } else {
            credentials = null;
        }
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public String getToken() {
        // Returns null when no token has been stored yet.
        return preferences.getString("token", null);
    }

    @Override
    public void setToken(String token) {
        preferences.set("token", token);
    }

    @Override
    public Credentials getCredentials() {
        return credentials;
    }

    @Override
    public Preferences getPreference() {
        return preferences;
    }
}
