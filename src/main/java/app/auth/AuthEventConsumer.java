/*
 * Runs a side effect in an AuthRepository sign-in chain, chosen by the type number fixed at
 * construction. Error types pass the Throwable to the static AuthRepository.handleError, user
 * types call applyUser on the owning repository, and types 4 and 10 may log a provider-specific
 * sign-up event. The caller must pair each type with the matching value kind, because accept casts
 * without checking and a mismatched value throws ClassCastException.
 */
package app.auth;

import analytics.AnalyticsProvider;
import analytics.AnalyticsTracker;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lanviria.backend.model.User;

import util.CoroutineRx;

/**
 * Consumer used by the sign-in streams of {@link AuthRepository}; {@code type} selects
 * between reporting an error, applying the user and tracking a sign-up.
 */
public final class AuthEventConsumer implements Consumer {
    /**
     * Types 0, 1, 2, 5, 7, 8 and 11 expect a Throwable; types 3, 6 and 9, and any number without
     * its own case, expect a User.
     */
    public final int type;
    public final AuthRepository owner;

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 1:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 2:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 3:
                this.owner.applyUser((User)value);
                return;
            case 4:
                {
                    User user = (User)value;
                    // only accounts created in the last five minutes count as a sign-up
                    if (System.currentTimeMillis() - user.getCreated().getTime() <= TimeUnit.MINUTES.toMillis(5L)) {
                        AnalyticsTracker analytics = this.owner.analytics;
                        // The properties map is built once and passed to every provider.
                        Map<String, String> map = CoroutineRx.userProperties(user);
                        Iterator<AnalyticsProvider> iterator = analytics.providers.iterator();
                        while (iterator.hasNext()) {
                            // The event is logged with every registered provider in turn, with the
                            // same properties.
                            iterator.next().logEvent("signup_google", map);
                        }
                    }
                    return;
                }
            case 5:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 6:
                this.owner.applyUser((User)value);
                return;
            case 7:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 8:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            case 9:
                this.owner.applyUser((User)value);
                return;
            case 10:
                {
                    User user = (User)value;
                    // only accounts created in the last five minutes count as a sign-up
                    if (System.currentTimeMillis() - user.getCreated().getTime() <= TimeUnit.MINUTES.toMillis(5L)) {
                        AnalyticsTracker analytics = this.owner.analytics;
                        Map<String, String> map = CoroutineRx.userProperties(user);
                        Iterator<AnalyticsProvider> iterator = analytics.providers.iterator();
                        while (iterator.hasNext()) {
                            iterator.next().logEvent("signup_facebook", map);
                        }
                    }
                    return;
                }
            case 11:
                AuthRepository.handleError(this.owner, (Throwable)value);
                return;
            default:
                // Type 12, which signInWithEmail passes, lands here and applies the user.
                this.owner.applyUser((User)value);
                return;
        }
    }

    public AuthEventConsumer(AuthRepository authRepository, int type) {
        this.type = type;
        this.owner = authRepository;
    }
}
