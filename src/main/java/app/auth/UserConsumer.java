/*
 * Writes each user a sign-in stream emits into the given UserSession; the stored type number has
 * no effect on what accept does.
 */
package app.auth;

import io.reactivex.functions.Consumer;

import lanviria.backend.model.User;

import app.preferences.UserSession;

public final class UserConsumer implements Consumer {
    public final int type;
    public final UserSession target;

    public UserConsumer(UserSession userStore, int type) {
        this.type = type;
        this.target = userStore;
    }

    @Override
    public final void accept(Object user) {
         this.target.setUser((User)user);
    }
}
