/*
 * Contract for logging in by email credential, Facebook credential or token, and for logging out,
 * registering, resetting a password and validating an email. Network results come back as RxJava
 * Observables. The nested event types carry sign-up, login and logout notifications onto the app's
 * event bus.
 */
package lanviria.session;

import lanviria.api.entities.EmailValidationResponse;
import lanviria.bus.Event;
import lanviria.models.Acknowledge;
import lanviria.models.auth.BasicCredential;
import lanviria.models.auth.FacebookCredential;
import lanviria.models.core.User;

import rx.Observable;

public interface SessionManager {
    Session getActiveSession();

    void logout();

    Observable<Session> login(BasicCredential credential);

    Observable<Session> login(FacebookCredential credential);

    Observable<Session> login(String token);

    Observable<Acknowledge> register(String name, String email, String password);

    Observable<Acknowledge> resetPassword(String email);

    public Observable<EmailValidationResponse> validateEmail(String email);

    /**
     * Records which method produced a sign-up.
     */
    enum LoginMethod {
        EMAIL, FACEBOOK
    }

    class OnSignup implements Event {
        /**
         * May be null: SessionManagerImpl.register sends it as null, because an email sign-up
         * returns only an acknowledgement.
         */
        public final User user;
        public final LoginMethod method;

        public OnSignup(User user, LoginMethod method) {
            this.user = user;
            this.method = method;
        }
    }

    class OnLogout implements Event {
        public final Session session;

        public OnLogout(Session session) {
            this.session = session;
        }
    }

    class OnLogin implements Event {
        public final Session session;

        public OnLogin(Session session) {
            this.session = session;
        }
    }
}
