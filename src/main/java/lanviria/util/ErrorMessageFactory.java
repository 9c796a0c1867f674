/*
 * Turns a Throwable into a user-facing message. Checks run in order: a network failure anywhere in
 * the cause chain, then selected HTTP status codes, then the caller's default.
 */
package lanviria.util;

import android.content.Context;

import com.mypopsy.android.R;

import lanviria.app.LanviriaApp;

import retrofit2.HttpException;

public class ErrorMessageFactory {

    public static String get(Throwable throwable, String def) {
        final Context context = LanviriaApp.Companion.getContext();

        if (ExceptionUtils.isNetworkException(throwable))
            return context.getString(R.string.exception_no_connectivity);

        if (throwable instanceof HttpException) {
            final int code = ((HttpException) throwable).code();
            // Only 401, 403, 404, 409 and 410 have their own strings; a 500, for example, falls
            // through to the default.
            switch (code) {
                case 401:
                    return context.getString(R.string.exception_http_401);
                case 403:
                    return context.getString(R.string.exception_http_403);
                case 404:
                    return context.getString(R.string.exception_http_404);
                case 409:
                    return context.getString(R.string.exception_http_409);
                case 410:
                    return context.getString(R.string.exception_http_410);
            }
        }

        // With no default, the throwable's own message is returned, and that may be null.
        if (def == null)
            return throwable.getMessage();
        else
            return def;
    }
}
