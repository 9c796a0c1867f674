/*
 * Base activity that sets up injection, the event bus, view binding and saved state for every
 * screen. It logs each lifecycle step under the subclass's screen name. onCreate injects first, so
 * the logger and bus exist before use. It registers on the bus, which onDestroy undoes along with
 * the view bindings and tracked subscriptions. An optional helper can require two back presses to
 * leave the screen.
 */
package lanviria.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.common.GoogleApiAvailability;
import com.mypopsy.android.R;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import icepick.Icepick;

import javax.inject.Inject;

import pocketknife.PocketKnife;

import navigation.Intents;
import lanviria.bus.Bus;
import lanviria.logging.Logger;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends RxAppCompatActivity {

	/**
	 * Holds the subscriptions passed to addSubscription. onDestroy clears them, which unsubscribes
	 * each one.
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();
	/**
	 * Stays null unless enableDoubleBackToExit(true) is called; while null, back behaves normally.
	 */
	private DoubleBackToExitHelper mDoubleBackHelper;

	@Inject protected Bus mApplicationBus;

	protected Unbinder mUnbinder;
	@Inject protected Logger logger;

	protected abstract String getScreenName();

	@CallSuper
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Injection must come before the next line, because logger and mApplicationBus are unset
		// until it runs.
		App.get(this).component()
				.inject(this);
		logger.info(getScreenName(), "onCreate");

		// Extras and saved fields are restored before super.onCreate runs, so they are already set
		// for any code that follows it.
		PocketKnife.bindExtras(this);
		PocketKnife.restoreInstanceState(this, savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);

		super.onCreate(savedInstanceState);
		mApplicationBus.register(this);
	}

	@CallSuper
	@Override
	protected void onStart() {
		super.onStart();
		logger.info(getScreenName(), "onStart");
	}

	@CallSuper
	@Override
	protected void onResume() {
		super.onResume();
		logger.info(getScreenName(), "onResume");
		if(!isFinishing()) {
			GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
			final int gpsState = apiAvailability.isGooglePlayServicesAvailable(this);
			// Any value other than zero (success) means Play services are missing or unusable, so
			// the platform's error dialog is shown.
			if (gpsState != 0) {
				try {
					// An IllegalStateException here is swallowed, so a failure to show the dialog
					// never crashes the screen.
					apiAvailability.showErrorDialogFragment(this, gpsState, Intents.nextRequestCode());
				} catch (IllegalStateException ignore) {
				}
			}
		}
	}


	@CallSuper
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Icepick.saveInstanceState(this, outState);
		PocketKnife.saveInstanceState(this, outState);
	}

	protected void enableDoubleBackToExit(boolean enable) {
		mDoubleBackHelper = enable ? new DoubleBackToExitHelper(this) : null;
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		// Every setContentView overload binds views after the superclass has installed the layout,
		// so the bound views exist.
		mUnbinder = ButterKnife.bind(this);
	}

	@Override
	public void setContentView(int layoutId) {
		super.setContentView(layoutId);
		mUnbinder = ButterKnife.bind(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		mUnbinder = ButterKnife.bind(this);
	}

	@CallSuper
	@Override
	public void onBackPressed() {
		logger.info(getScreenName(), "onBackPressed");
		// The helper returns false on the first press, which swallows the back event and leaves
		// the activity open.
		if(mDoubleBackHelper != null && !mDoubleBackHelper.onBackPressed()) {
			return;
		}
		super.onBackPressed();
	}

	@CallSuper
	@Override
	protected void onDestroy() {
		super.onDestroy();
		logger.info(getScreenName(), "onDestroy");

		// mUnbinder is null when no setContentView overload was ever called.
		if(mUnbinder != null) mUnbinder.unbind();
		mApplicationBus.unregister(this);

		mSubscriptions.clear();
	}

	@CallSuper
	@Override
	protected void onPause() {
		logger.info(getScreenName(), "onPause");
		super.onPause();
	}

	@CallSuper
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
				this);
	}

	/**
	 * Empty hook, called by BaseFragment.finish; subclasses override it to remove the given
	 * fragment.
	 */
	protected void onRemoveFragmentRequest(Fragment fragment) {

	}

	protected void addSubscription(Subscription subscription) {
		mSubscriptions.add(subscription);
	}

	private static class DoubleBackToExitHelper {

		private long lastTimeBackPressed;
		private final Toast toast;

		DoubleBackToExitHelper(Toast toast) {
			this.toast = toast;
		}

		@SuppressLint("ShowToast")
		DoubleBackToExitHelper(Activity activity) {
			this(Toast.makeText(activity, R.string.toast_press_again_to_exit, Toast.LENGTH_SHORT));
		}

		/**
		 * Returns true when back should proceed. lastTimeBackPressed starts at 0. For example, a
		 * press at 10000 ms stores the time, shows the toast and returns false; a press at 11500
		 * ms is 1500 ms later, so the toast is cancelled and true is returned.
		 */
		public boolean onBackPressed() {
			// a second press within two seconds confirms the exit
			if (SystemClock.elapsedRealtime() - lastTimeBackPressed < 2000L) {
				toast.cancel();
				return true;
			} else {
				lastTimeBackPressed = SystemClock.elapsedRealtime();
				toast.show();
				return false;
			}
		}

	}
}
