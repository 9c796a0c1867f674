/*
 * Interceptor that stamps each outgoing request with the session's bearer token and, when a user
 * is known, an X-Lanviria-From header holding the name of the user's key. With no session or no
 * token, the request goes out unchanged.
 */
package lanviria.backend;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import lanviria.models.core.User;
import lanviria.session.Session;

public final class LanviriaHeaders extends BaseHeaders {
    private final Session session;

    public LanviriaHeaders(Session session) {
        this.session = session;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request = chain.request();
        if (session != null) {
            final String token = session.getToken();
            if (token != null) {
                Request.Builder builder = request.newBuilder()
                        .header("Authorization", "Bearer " + token);
                final User user = session.getUser();
                if (user != null) {
                    builder.header("X-Lanviria-From", user.key().name());
                }
                return chain.proceed(builder.build());
            }
        }
        return chain.proceed(request);
    }
}
