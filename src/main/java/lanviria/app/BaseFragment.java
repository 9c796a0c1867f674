/*
 * Base fragment that wires injection, bus registration, view binding and saved state, and drops
 * work when its view goes away. onAttach calls the subclass's inject() before super, so the logger
 * and bus are set by onCreate. The bus is registered in onCreateView and released in
 * onDestroyView. onDestroyView also clears both subscription containers and unbinds views. onError
 * logs failures and reports only unexpected ones, then shows a toast.
 */
package lanviria.app;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.components.support.RxFragment;

import icepick.Icepick;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

import pocketknife.PocketKnife;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.Bus;
import lanviria.logging.Logger;
import lanviria.util.ErrorMessageFactory;
import lanviria.util.ExceptionUtils;
import lanviria.util.ToastUtils;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@Deprecated
public abstract class BaseFragment extends RxFragment {
	@Inject protected ErrorReporter mErrorReporter;
	/**
	 * One container holds RxJava 1 subscriptions and the other RxJava 2 disposables.
	 * clearSubscriptions clears both, so work of either kind is dropped together.
	 */
	private CompositeSubscription mSubscriptions = new CompositeSubscription();
	private CompositeDisposable disposables = new CompositeDisposable();

	@Inject protected Bus mApplicationBus;
	protected Unbinder mUnbinder;

	protected abstract String getFragmentName();

	public void addSubscription(Subscription subscription) {
		mSubscriptions.add(subscription);
	}

	protected void clearSubscriptions() {
		mSubscriptions.clear();
		disposables.clear();
	}

	@Inject protected Logger logger;

	@CallSuper
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		logger.info(getFragmentName(), "onCreate");
		PocketKnife.bindArguments(this);
		PocketKnife.restoreInstanceState(this, savedInstanceState);
		Icepick.restoreInstanceState(this, savedInstanceState);
	}

	@CallSuper
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment registers here and unregisters in onDestroyView. This pairs bus events with
		// the view's lifetime, not the fragment's.
		mApplicationBus.register(this);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@CallSuper
	@Override
	public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Views are bound against the fragment's root view, so mUnbinder is null until
		// onViewCreated has run.
		mUnbinder = ButterKnife.bind(this, view);
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		// The subclass's inject() runs before super.onAttach, so the injected fields are set by
		// the time onCreate logs.
		inject();
		super.onAttach(context);
	}

	@CallSuper
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		PocketKnife.saveInstanceState(this, outState);
		Icepick.saveInstanceState(this, outState);
	}

	@CallSuper
	@Override
	public void onResume() {
		super.onResume();
		logger.info(getFragmentName(), "onResume");
	}

	@CallSuper
	@Override
	public void onPause() {
		super.onPause();
		logger.info(getFragmentName(), "onPause");
	}

	@CallSuper
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		logger.info(getFragmentName(), "onDestroyView: ");

		clearSubscriptions();

		// The isRegistered check prevents a second unregister. It also covers the case where
		// onCreateView never registered the fragment.
		if(mApplicationBus != null && mApplicationBus.isRegistered(this)) {
			mApplicationBus.unregister(this);
		}

		if(mUnbinder != null) {
			mUnbinder.unbind();
		}
	}

	@CallSuper
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,
				this);
	}

	protected abstract void inject();

	/**
	 * The host activity must be a BaseActivity, or the cast throws. Removal is left to that
	 * activity's onRemoveFragmentRequest.
	 */
	protected void finish() {
		BaseActivity activity = (BaseActivity) getActivity();
		if(activity != null) {
			activity.onRemoveFragmentRequest(this);
		}
	}

	public void onError(Throwable e) {
		Log.e(getClass().getSimpleName(), "onError", e);

		// Network and HTTP errors are expected, so they are not reported. Any other exception is
		// sent to the error reporter silently.
		if(!ExceptionUtils.isNetworkException(e) && !(e instanceof HttpException)) {
			mErrorReporter.handleSilentException(e);
		}

		// The user always sees a toast, built by the message factory with the generic
		// unknown-error text passed along.
		ToastUtils.quickToast(getActivity(),
				ErrorMessageFactory.get(e, getString(R.string.toast_unknown_error)));
	}
}
