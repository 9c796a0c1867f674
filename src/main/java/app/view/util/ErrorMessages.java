/*
 * Turns a failure into a user-facing string from the app's resources, read through the application
 * context.
 */
package app.view.util;

import android.content.Context;

import com.mypopsy.android.R;

import lanviria.util.ExceptionUtils;
import lanviria.app.LanviriaApp;

import retrofit2.HttpException;

public class ErrorMessages {

    public static String messageFor(final Throwable throwable, final String defaultMsg) {
        final Context context = LanviriaApp.Companion.getContext();
        // Connectivity failures are checked first, so they get the no-connectivity text before any
        // HTTP status is looked at.
        if (ExceptionUtils.isNetworkException(throwable)) {
            return context.getString(R.string.exception_no_connectivity);
        }
        if (throwable instanceof HttpException) {
            switch (((HttpException) throwable).code()) {
                case 401:  return context.getString(R.string.exception_http_401);
                case 403:  return context.getString(R.string.exception_http_403);
                case 404:  return context.getString(R.string.exception_http_404);
                case 409:  return context.getString(R.string.exception_http_409);
                case 410:  return context.getString(R.string.exception_http_410);
            }
        }
        // Other codes and other errors fall through: a 500 with defaultMsg "Try again" gives "Try
        // again", and a null defaultMsg gives the exception's own message, which may itself be
        // null.
        return defaultMsg == null ? throwable.getMessage() : defaultMsg;
    }
}
