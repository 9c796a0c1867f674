/*
 * Refreshes the access token when OkHttp reports an authentication failure, then retries the
 * request with the new bearer header. The session object is the lock, so concurrent failing
 * requests make at most one login call per stale token; the manager is used only to log out when
 * the token endpoint answers 403.
 */
package lanviria.backend;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import lanviria.api.LoginInterface;
import lanviria.models.auth.AuthToken;
import lanviria.session.Credentials;
import lanviria.session.Session;
import lanviria.session.SessionManager;
import lanviria.text.TextUtils;

class LanviriaAuthenticator implements Authenticator {
    private final SessionManager manager;
    private final Session session;
    private final LoginInterface login;

    LanviriaAuthenticator(SessionManager manager, Session session, LoginInterface login) {
        this.manager = manager;
        this.session = session;
        this.login = login;
    }

    @Override
    public Request authenticate(Route route, Response resp) throws IOException {
        // Read before taking the lock so the check below can tell whether another thread replaced
        // the token while this one waited.
        String token = session.getToken();
        synchronized (session) {
            if (TextUtils.equals(token, session.getToken())) {
                Credentials cr = session.getCredentials();
                // Runs synchronously while holding the lock, so other threads failing
                // authentication block here until it finishes.
                retrofit2.Response<AuthToken> authResponse = login.token(cr.clientID, cr.secret).execute();
                if (authResponse.isSuccessful()) {
                    token = authResponse.body().value;
                    session.setToken(token);
                } else {
                    if (authResponse.code() == 403) {
                        manager.logout();
                    }
                    // Returning null tells OkHttp not to retry and to hand the failed response
                    // back to the caller.
                    return null;
                }
            }
        }
        return resp.request()
                .newBuilder()
                .header("Authorization", "Bearer " + token)
                .build();
    }
}
