/*
 * Contract for a login state: its user, access token, client credentials and the preferences store
 * that holds the session's data.
 */
package lanviria.session;

import lanviria.models.core.User;
import lanviria.preferences.Preferences;

public interface Session {
    User getUser();

    String getToken();

    void setToken(String token);

    Credentials getCredentials();

    Preferences getPreference();
}
