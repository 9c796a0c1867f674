/*
 * Supplies the functions used in AuthRepository's sign-in chains. Type 1, given to
 * onErrorResumeNext, turns HTTP 403 into WrongPasswordException and 404 into
 * AccountNotFoundException as failed Singles. Every other type ignores its argument and returns
 * the repository's current session as the final map step.
 */
package app.auth;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import lanviria.session.AccountNotFoundException;
import lanviria.session.WrongPasswordException;

import retrofit2.HttpException;

/**
 * Type 1 turns a login error into a failed stream with a session exception;
 * every other type maps to the current session.
 */
public final class SessionMapper implements Function {
    public final int type;
    public final AuthRepository owner;

    @Override
    public final Object apply(Object arg) {
        switch (type) {
            case 1:
                {
                    Throwable e = (Throwable) arg;
                    if (e instanceof HttpException) {
                        int code = ((HttpException) e).code();
                        if (code == 403) {
                            return Single.error(new WrongPasswordException());
                        }
                        if (code == 404) {
                            return Single.error(new AccountNotFoundException());
                        }
                    }
                    // Other errors, such as HTTP 500 or a non-HTTP failure, are re-emitted
                    // unchanged.
                    return Single.error(e);
                }
            default:
                return this.owner.getSession();
        }
    }

    public SessionMapper(AuthRepository authRepository, int type) {
        this.type = type;
        this.owner = authRepository;
    }
}
