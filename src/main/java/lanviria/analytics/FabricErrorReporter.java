/*
 * Reports caught exceptions and log lines to Crashlytics, which the constructor starts through
 * Fabric, and attaches device and user state as custom keys. Before each silent report, and before
 * an uncaught exception is handed to the previously installed default handler, updateMetaData
 * refreshes locale, Play services status, heap figures, network type and state, the foreground
 * activity class and the current user or device uuid. The foreground activity comes from
 * ActivityTracker, registered on the application for lifecycle callbacks. Each construction wraps
 * the default uncaught handler once more.
 */
package lanviria.analytics;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import io.fabric.sdk.android.Fabric;

import lanviria.app.App;
import lanviria.models.core.User;
import lanviria.system.Device;
import lanviria.text.ByteCountFormat;
import lanviria.text.TextUtils;
import lanviria.util.SimpleActivityLifecycleCallbacks;

public class FabricErrorReporter implements ErrorReporter {
	private final Application application;
	private ActivityTracker activityTracker;
	private final Device device;

	/**
	 * Fabric is started before the uncaught handler is installed, so the Crashlytics calls in
	 * updateMetaData have a running kit.
	 */
	FabricErrorReporter(Application application, Device device) {
		this.application = application;
		this.device = device;
		activityTracker = new ActivityTracker();
		Fabric.with(new Fabric.Builder(application)
						.kits(new Crashlytics())
						.build());
		application.registerActivityLifecycleCallbacks(activityTracker);

		// Refresh the crash metadata before delegating to the previous handler
		final Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, ex) -> {
			updateMetaData();
			if (currentHandler != null) {
				currentHandler.uncaughtException(thread, ex);
			}
		});

	}

	@Override
	public void handleSilentException(String message, Throwable t) {
		Log.e("ErrorReporter", message, t);
		// Without an application only the logcat entry is written and Crashlytics is not touched.
		if (application == null) {
			return;
		}
		if (message != null) {
			// A null message adds no breadcrumb, but the exception is still recorded below.
			Crashlytics.log(message);
		}
		updateMetaData();
		Crashlytics.logException(t);
	}

	@Override
	public void handleSilentException(Throwable t) {
		// Uses "ErrorReporter" as the message, so each such report also leaves that breadcrumb.
		handleSilentException("ErrorReporter", t);
	}

	@Override
	public void log(String msg) {
		// Without an application the line goes to logcat at debug level instead of Crashlytics.
		if (application == null) {
			Log.d("ErrorReporter", msg);
			return;
		}

		Crashlytics.log(msg);
	}

	private void updateMetaData() {
		// Any failure while gathering metadata is itself sent to Crashlytics instead of escaping,
		// so the caller's own report still proceeds.
		try {
			Crashlytics.setString("locale", String.valueOf(application.getResources().getConfiguration().locale));
			Crashlytics.setString("Google Play", getGooglePlayStatus(application));
			Crashlytics.setString("Free Heap", formatSize(freeHeap()));
			Crashlytics.setString("Max Heap", formatSize(maxHeap()));
			Crashlytics.setString("Network", getNetworkType(application));
			Crashlytics.setString("Connected", getConnectionState(application));
			final Class<? extends Activity> activity = activityTracker.getForegroundActivity();
			Crashlytics.setString("Activity", activity == null ? "none" : activity.getSimpleName());
			final User user = App.get(application).component().user();
			// With no current user the report is identified by the device uuid, and no email or
			// name is set.
			if (user != null) {
				Crashlytics.setUserEmail(user.email());
				Crashlytics.setUserIdentifier(user.key().name());
				Crashlytics.setUserName(user.username());
			} else {
				Crashlytics.setUserIdentifier(device.uuid());
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}

	private static long freeHeap() {
		// Memory the heap can still grow into plus unused memory already allocated: with max 256
		// MB, total 100 MB and free 20 MB this gives 256 - 100 + 20 = 176 MB.
		return maxHeap() - Runtime.getRuntime().totalMemory() + Runtime.getRuntime().freeMemory();
	}

	private static long maxHeap() {
		return Runtime.getRuntime().maxMemory();
	}

	private static String getConnectionState(Context context) {
		final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Both a missing network and a missing state report as "UNAVAILABLE".
		if (activeNetworkInfo == null || activeNetworkInfo.getState() == null) {
			return "UNAVAILABLE";
		}
		return activeNetworkInfo.getState().name();
	}

	private static String getNetworkType(Context context) {
		final NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (activeNetworkInfo == null) {
			return "UNAVAILABLE";
		}
		final String type = activeNetworkInfo.getTypeName();
		final String subType = activeNetworkInfo.getSubtypeName();
		// Joins type and subtype when both exist, as in "MOBILE/LTE", and otherwise returns
		// whichever is present, such as "WIFI".
		if (TextUtils.isEmpty(subType)) {
			return type;
		} else if (TextUtils.isEmpty(type)) {
			return subType;
		} else {
			return type + '/' + subType;
		}
	}

	private static String getGooglePlayStatus(Context context) {
		final int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		switch (status) {
			case ConnectionResult.SUCCESS:
				return "OK";
			case ConnectionResult.SERVICE_MISSING:
				return "MISSING";
			case ConnectionResult.SERVICE_UPDATING:
				return "UPDATING";
			case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
				return "UPDATE_REQUIRED";
			case ConnectionResult.SERVICE_DISABLED:
				return "DISABLED";
			case ConnectionResult.SERVICE_INVALID:
				return "INVALID";
			default:
				// An unlisted status code n is reported as "STATUS_n" so it is still visible.
				return "STATUS_" + status;
		}
	}

	/**
	 * Keeps only the class of the most recently started activity. A stop clears it only when the
	 * stopped activity has the same class, so when one activity opens another, the new one's start
	 * precedes the old one's stop and the new class stays recorded.
	 */
	private static class ActivityTracker extends SimpleActivityLifecycleCallbacks {
		private Class<? extends Activity> foregroundActivity;

		@Override
		public void onActivityStarted(Activity activity) {
			foregroundActivity = activity.getClass();
		}

		@Override
		public void onActivityStopped(Activity activity) {
			if (foregroundActivity == activity.getClass()) {
				foregroundActivity = null;
			}
		}

		Class<? extends Activity> getForegroundActivity() {
			return foregroundActivity;
		}
	}

	private static String formatSize(long value) {
		return ByteCountFormat.humanReadableByteCount(value, false);
	}

}
