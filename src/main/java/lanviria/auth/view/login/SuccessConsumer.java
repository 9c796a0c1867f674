package lanviria.auth.view.login;

import io.reactivex.functions.Consumer;

/**
 * A successful sign-in needs nothing more here: the LoginEvent it posts finishes the activity.
 */
public enum SuccessConsumer implements Consumer<Object> {
    INSTANCE;

    @Override
    public void accept(Object session) {
    }
}
