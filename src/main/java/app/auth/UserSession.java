/*
 * Session for a signed-in user. It holds the user and client credentials made from the user's
 * OAuth id and secret, and reads and writes the token under the "token" key of its preferences
 * store.
 */
package app.auth;

import credentials.ClientCredentials;

import app.preferences.PreferencesStore;

import lanviria.auth.data.remote.OAuthCredentials;
import lanviria.backend.model.User;

public class UserSession implements Session {

    public final PreferencesStore store;
    public final User user;
    public final ClientCredentials credentials;

    public UserSession(PreferencesStore store, User user) {
        this.store = store;
        this.user = user;

        // A null user gives null credentials; a non-null user without OAuth credentials fails
        // construction with IllegalStateException.
        if(user!=null) {

            OAuthCredentials creds = user.getCredentials();
            if(creds == null)
                throw new IllegalStateException("missing oauth");

            this.credentials = new ClientCredentials(creds.getId(),
                    creds.getSecret());
        }
        else this.credentials=null;
    }

    @Override
    public User getUser() {
        return user;
    }

    @Override
    public ClientCredentials getCredentials() {
        return credentials;
    }

    @Override
    public String getToken() {
        return store.prefs.getString("token", null);
    }

    @Override
    public void saveToken(String token) {
        store.prefs.edit().putString("token", token).apply();
    }
}
