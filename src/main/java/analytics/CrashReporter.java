/*
 * Sends handled and uncaught errors to Firebase Crashlytics, each with a snapshot of device and
 * user state attached as custom keys. The constructor registers an ActivityTracker for activity
 * lifecycle callbacks and wraps the process-wide uncaught-exception handler, so a crash first
 * fills in diagnostics and then reaches whatever handler was installed before. reportException
 * filters exceptions by type, dropping some and recording banned-user errors without diagnostics,
 * before refreshing the keys and recording the rest. collectDiagnostics rewrites the keys on each
 * call, so a report carries values from the moment it was made.
 */
package analytics;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.auth.Session;

import app.identity.DeviceIdStore;

import javax.inject.Provider;

import logging.Logger2;

import currency.ErrorUtils;

import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeoutException;

import kotlinx.coroutines.JobCancellationException;

import app.delivery.switchmaps.AppUtils;

import lanviria.app.LanviriaApp;
import lanviria.backend.model.User;
import lanviria.backend.util.BackendApiException;
import lanviria.backend.util.BannedBackendException;
import lanviria.util.RareButExpectedException;

import lanviria.extensions.LanviriaExtensionsKt;

import lanviria.util.SimpleActivityLifecycleCallbacks;
import app.view.util.LowMemoryChecker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import strings.StringConcat;

public class CrashReporter {

    public final Application application;
    public final Provider<Session> userProvider;
    public final DeviceIdStore storage;
    public ActivityTracker activityTracker;
    /**
     * Shared Crashlytics instance; every report, log line and custom key in this class goes
     * through it.
     */
    public FirebaseCrashlytics crashlytics;

    public CrashReporter(Application application, Provider<Session> userProvider, DeviceIdStore storage) {
        this.application = application;
        this.userProvider = userProvider;
        this.storage = storage;
        this.activityTracker = new ActivityTracker();

        crashlytics = FirebaseCrashlytics.getInstance();

        // Registered here, so the tracker only sees activities started after this reporter is
        // built.
        application.registerActivityLifecycleCallbacks(activityTracker);
        // Captured before the replacement so the new handler can pass each crash on to it; when
        // none was set, a crash only gets diagnostics collected.
        final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            // Runs before the previous handler, because that handler may end the process before
            // anything after it executes.
            collectDiagnostics();
            if (defaultHandler != null) defaultHandler.uncaughtException(thread, e);
        });
    }

    /**
     * Checks run in order and the first match wins: cancellations are only logged to Logger2,
     * banned-user errors are recorded without the message or diagnostics, network and
     * blocked-request errors are dropped silently, and everything else is recorded after the
     * message and fresh diagnostics. A null message only skips the log line.
     */
    public void reportException(String message, Throwable e) {
        // Without an application no diagnostics can be read, so the whole report is abandoned.
        if (application == null) return; // nothing to do here

        if (e instanceof TimeoutException) {

        }

        if (e instanceof JobCancellationException) {
            Logger2.tree.log("Job cancelled");
            return;
        }

        // Checked before the network filter, so a banned error that also counts as a network error
        // is still recorded.
        if (e instanceof BannedBackendException || LanviriaExtensionsKt.isBannedError(e)) {
            Logger2.tree.log("User banned");
            crashlytics.recordException(e);
            return;
        }

        if (e instanceof RareButExpectedException) {

        }

        if (LanviriaExtensionsKt.isNetworkException(e)) {
            return;
        }

        if (LanviriaExtensionsKt.isBlockedRequestError(e)) {
            return;
        }

        // When a backend form can be derived, it replaces the throwable, so the converted
        // exception is what gets recorded; null leaves e unchanged.
        BackendApiException backendApiException = LanviriaExtensionsKt.toBackendException(e);
        if (backendApiException != null) {
            e = backendApiException;
        }

        // Logged before recordException so the line is part of the log attached to this report.
        if (message != null) {
            crashlytics.log(message);
        }

        // Refreshes the custom keys right before recording so they describe the state at this
        // error.
        collectDiagnostics();
        crashlytics.recordException(e);
    }

    /**
     * Any exception thrown by a step aborts the remaining steps and is itself recorded as a
     * non-fatal exception; keys set before the failure keep their new values.
     */
    public final void collectDiagnostics() {
        try {
            FirebaseCrashlytics cnt = crashlytics;

            cnt.setCustomKey("locale", String.valueOf(application.getResources().getConfiguration().locale));

            // Known status codes get a name and any other code becomes STATUS_ followed by the
            // number, e.g. 7 gives STATUS_7.
            int googleStatus = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application, 12451000);
            String googlePlayServicesCode;
            switch (googleStatus) {
                case 0:
                    googlePlayServicesCode = "";
                    break;
                case 1:
                    googlePlayServicesCode = "MISSING";
                    break;
                case 2:
                    googlePlayServicesCode = "UPDATE_REQUIRED";
                    break;
                case 3:
                    googlePlayServicesCode = "DISABLED";
                    break;
                case 9:
                    googlePlayServicesCode = "INVALID";
                    break;
                case 18:
                    googlePlayServicesCode = "UPDATING";
                    break;
                default:
                    googlePlayServicesCode = "STATUS_" + googleStatus;
            }
            cnt.setCustomKey("Google Play", googlePlayServicesCode);

            // Heap still obtainable is the headroom the VM may yet claim plus the unused part of
            // what it already holds, e.g. max 256 MB, total 100 MB and free 20 MB give 176 MB.
            long freeMem = Runtime.getRuntime().maxMemory() - Runtime.getRuntime().totalMemory();
            freeMem += Runtime.getRuntime().freeMemory();
            cnt.setCustomKey("Heap Free", formatBytes(freeMem));

            cnt.setCustomKey("Heap Max", formatBytes(Runtime.getRuntime().maxMemory()));

            String networkInfo = getNetworkType(this.application);
            cnt.setCustomKey("Network", networkInfo);

            // Stays UNAVAILABLE when there is no active network or its state is null; otherwise
            // the state's enum name, such as CONNECTED.
            String networkStatus = "UNAVAILABLE";
            ConnectivityManager conn = (ConnectivityManager) this.application.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info != null && info.getState() != null) {
                networkStatus = info.getState().name();
            }
            cnt.setCustomKey("Connected", networkStatus);

            boolean peruCamera = hasPermission(application, Manifest.permission.CAMERA);
            cnt.setCustomKey("Permission Camera granted", Boolean.toString(peruCamera));

            boolean permissionReadExternalStorage = hasPermission(application, Manifest.permission.READ_EXTERNAL_STORAGE);
            cnt.setCustomKey("Permission Storage granted", Boolean.toString(permissionReadExternalStorage));

            boolean permissionLocation = hasPermission(application, Manifest.permission.ACCESS_FINE_LOCATION);
            cnt.setCustomKey("Permission Location granted", Boolean.toString(permissionLocation));

            String mDeviceUniqueIdentifier = storage.getOrCreateUuid();
            cnt.setCustomKey("Device identifier", mDeviceUniqueIdentifier);

            cnt.setCustomKey("Crashed Before", Boolean.toString(cnt.didCrashOnPreviousExecution()));

            cnt.setCustomKey("Geocoder present", Boolean.toString(Geocoder.isPresent()));
            cnt.setCustomKey("User logged", Boolean.toString(AppUtils.isUserLogged(userProvider.get())));
            cnt.setCustomKey("Was in background", Boolean.toString(LanviriaApp.inBackground));

            // Throws NullPointerException when the component has no remote configuration, which
            // jumps to the catch and skips every later key, including the activity and user keys.
            Objects.requireNonNull(LanviriaApp.component().getRemoteConfiguration());
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            long fetchTime = remoteConfig.getInfo().getFetchTimeMillis();
            // A fetch time of -1 is reported as the text null; any other value becomes a Date
            // string in the device's default time zone.
            String lastTime = fetchTime == -1L ? null : new Date(fetchTime).toString();
            cnt.setCustomKey("Last RC fetched date", lastTime != null ? lastTime : "null");

            // Shows the last activity the tracker saw started, or none once it has been cleared.
            cnt.setCustomKey("Activity", activityTracker.activityClass == null ? "none" : activityTracker.activityClass.getSimpleName());
            cnt.setCustomKey("Low Ram Device", Boolean.toString(LowMemoryChecker.isLowMemoryDevice()));

            // Identity keys are set only when a user is present; with no user, values from an
            // earlier call are not cleared here.
            User user = this.userProvider.get().getUser();
            if (user != null) {
                String userKey = user.getKey().name();

                cnt.setUserId(userKey);

                if (user.getEmail() != null) {
                    String userMail = user.getEmail();
                    cnt.setCustomKey("User email", userMail);
                }

                String username = user.getUserName();
                cnt.setCustomKey("Username", username);
            }

        } catch (Exception e) {
            crashlytics.recordException(e);
        }
    }

    /**
     * Values below 1024 are returned as plain digits, e.g. 512 gives 512; larger values go through
     * the unit scaling below.
     */
    public static String formatBytes(long totalBytes) {
        if (totalBytes < 1024) return totalBytes + "";
        String pre = "".charAt((int) (Math.log(totalBytes) / Math.log(1024)) - 1) + "";
        String total = String.format("", totalBytes / Math.pow(1024, (int) (Math.log(totalBytes) / Math.log(1024))), pre);
        return total;
    }

    /**
     * Returns the active network's type name, its subtype name, or both combined, taking whichever
     * is non-empty when only one is; UNAVAILABLE when there is no active network. E.g. WIFI with
     * an empty subtype yields just WIFI.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            String typeName = activeNetInfo.getTypeName();
            String subtypeName = activeNetInfo.getSubtypeName();
            if (ErrorUtils.isEmpty(subtypeName)) return typeName;
            if (ErrorUtils.isEmpty(typeName)) return subtypeName;
            return StringConcat.concat(typeName, "", subtypeName);
        }
        return "UNAVAILABLE";
    }

    public final boolean hasPermission(Context context, String permission) {
        return AppUtils.hasPermissions(context, permission);
    }

    /**
     * Falls back to logcat under the tag ErrorReporter when built without an application, matching
     * reportException's guard.
     */
    public void log(String message) {
        if (application == null)
            Log.d("ErrorReporter", message);
        else crashlytics.log(message);
    }

    /**
     * Remembers the class of the most recently started activity. Stopping clears it only when the
     * stopped activity has the same class, so when A opens B (B starts, then A stops) the value
     * stays B.
     */
    public static class ActivityTracker extends SimpleActivityLifecycleCallbacks {

        public Class<? extends Activity> activityClass;

        @Override
        public void onActivityStarted(Activity activity) {
            activityClass = activity.getClass();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Compares classes rather than instances, so any instance of the same class stopping
            // also clears the value.
            if (activityClass == activity.getClass())
                activityClass = null;
        }
    }
}
