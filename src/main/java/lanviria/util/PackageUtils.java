/*
 * Helpers around the PackageManager and starting activities: version lookups for this package or
 * another one, an installed-package check, a store details intent and composing an email. The
 * email path builds a mailto intent, falls back to a plain send intent when nothing resolves it,
 * and starts the result without throwing if no activity is found.
 */
package lanviria.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import de.cketti.mailto.EmailIntentBuilder;

public class PackageUtils {

    public static String getApplicationVersion(Context context) {
        try {
            // On lookup failure the exception's message is returned in place of a version name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return e.getMessage();
        }
    }

    public static int getApplicationCodeVersion(Context context) {
        return getApplicationCodeVersion(context, context.getPackageName());
    }

    public static int getApplicationCodeVersion(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // -1 marks a package that is not installed.
            return -1;
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Intent getGooglePlayIntent(Context context, String packageName) {
        final Uri uri = Uri.parse(String.format("market://details?id=%s", packageName));
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    public static void openEmail(Context context, String to, String subject) {
        openEmail(context, to, subject, null);
    }

    public static void openEmail(Context context, String to, String subject, String message) {
        Intent email = getEmailIntent(context, to, subject, message);
        if (email.resolveActivity(context.getPackageManager()) == null) {
            email = new Intent(Intent.ACTION_SEND);
            email.setType("*/*");
            email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
            email.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        startActivitySafely(context, email);
    }

    public static Intent getEmailIntent(Context context, String to, String subject, String message) {
        final EmailIntentBuilder builder = EmailIntentBuilder.from(context);
        if (to != null)
            builder.to(to);
        if (subject != null)
            builder.subject(subject);
        if (message != null)
            builder.body(message);
        final Intent it = builder.build();
        // The same fields are also set as extras, and each one is null when its argument was null.
        return it.putExtra(Intent.EXTRA_EMAIL, new String[]{to})
                .putExtra(Intent.EXTRA_SUBJECT, subject)
                .putExtra(Intent.EXTRA_TEXT, message);
    }

    /**
     * Returns false instead of throwing when no activity handles the intent.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean isFacebookInstalled(Context context) {
        // Checks for one fixed package name through isPackageInstalled.
        return isPackageInstalled(context, "com.facebook.katana");
    }
}
