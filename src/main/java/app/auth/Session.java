package app.auth;

import credentials.ClientCredentials;

import lanviria.backend.model.User;

/**
 * What the app knows about the current user, signed in or not: the user (null when signed out),
 * the client credentials that get it a token, and that token.
 */
public interface Session {
    User getUser();

    ClientCredentials getCredentials();

    String getToken();

    void saveToken(String token);

    default void setToken(String token) {
        saveToken(token);
    }

    default User currentUser() {
        return getUser();
    }

    default boolean isUserLogged() {
        return getUser() != null;
    }

    /**
     * Fails with IllegalStateException when no user is signed in.
     */
    default User requireUser() {
        User user = getUser();
        if (user == null) throw new IllegalStateException("no user signed in");
        return user;
    }
}
