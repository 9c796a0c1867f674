/*
 * Hosts the sign-in flow as a chain of dialog fragments, each shown by a navigator method under
 * its own tag. onCreate closes for a signed-in user, then either signs in from a token extra or
 * shows the login options dialog. Success arrives as a LoginEvent on the bus; onLogin sends any
 * forward_to PendingIntent, sets the result and finishes. Bus registration and Rx subscriptions
 * last from onCreate to onDestroy.
 */
package lanviria.auth.view.login;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.email.EmailConfirmationDialog;
import app.email.EmailInputDialog;
import app.email.SignInDialog;

import forgotpassword.ForgotPasswordDialogFragment;

import com.mypopsy.android.R;

import login.LoginDialogFragment;

import app.signup.SignupDialog;

import app.auth.AuthRepository;
import app.auth.LoginEvent;
import app.events.EventBusApi;

import navigation.Intents;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import lanviria.text.TextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanviria.app.LanviriaApp;
import lanviria.backend.model.User;

import app.view.util.AnimatedDialogs;

import analytics.CrashReporter;

import base.BaseActivity;

import lanviria.extensions.LanviriaExtensionsKt;

import app.chat.LoginDialogNavigator;
import app.chat.PasswordDialogNavigator;

public class LoginActivity extends BaseActivity implements LoginDialogNavigator, PasswordDialogNavigator {

    /**
     * Fragment.startActivityForResult only accepts request codes in the low 16 bits, so the shared
     * counter is masked; a counter value of 65537 gives 1.
     */
    public final static int requestCode = Intents.requestCodeCounter.incrementAndGet() & 0xffff;

    public final static int LOGIN_REQUEST_CODE = requestCode;

    /**
     * These fields have no initializer here; onCreate calls inject before it uses bus or
     * sessionManager.
     */
    public EventBusApi bus;

    public AuthRepository sessionManager;

    public CrashReporter errorReporter;

    /**
     * Holds token sign-in subscriptions so onDestroy can cancel any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Starts a LoginActivity for result
     */
    public static void startForResult(Fragment caller) {
        caller.startActivityForResult(createIntent(caller.getActivity()), requestCode);
    }

    public static void start(Fragment caller) {
        startForResult(caller);
    }

    public static void start(Context caller) {
        caller.startActivity(createIntent(caller));
    }

    public static Intent getIntent(Context caller) {
        return createIntent(caller);
    }

    /**
     * The forward_to PendingIntent is sent once the user has signed in.
     */
    public static Intent getIntent(Context caller, PendingIntent forwardTo) {
        // onLogin reads this extra back and sends it after sign-in.
        return createIntent(caller).putExtra("forward_to", forwardTo);
    }

    /**
     * Creates a new intent to start LoginActivity
     */
    public static Intent createIntent(Context caller) {
        // The extra is always present but null, so onLogin finds no PendingIntent and sends
        // nothing.
        return new Intent(caller, LoginActivity.class).putExtra("forward_to", (Parcelable) null);
    }

    @Override
    public void showEmailInput(String email) {
        EmailInputDialog dialog = EmailInputDialog.Companion.newInstance();
        // With no email the dialog gets no arguments at all.
        if(!TextUtils.isEmpty(email)) {
            // pass the input email if any
            Bundle arg = new Bundle();
            arg.putString("arg_email", email);
            dialog.setArguments(arg);
        }
        dialog.show(getSupportFragmentManager(), "email_input");
    }

    @Override
    public void showSignIn(String email) {
        SignInDialog dialog = SignInDialog.Companion.newInstance(email);
        dialog.show(getSupportFragmentManager(), "existing_user");
    }

    @Override
    public void showPasswordResetConfirmation() {
        EmailConfirmationDialog.invoke(true).show(getSupportFragmentManager(), "forgot_confirmation");
    }

    @Override
    public void showSignupConfirmation() {
        // This is the same confirmation dialog as in showPasswordResetConfirmation. Only the tag differs, so each
        // instance can be looked up on its own.
        EmailConfirmationDialog.invoke(true).show(getSupportFragmentManager(), "register_confirmation");
    }

    @Override
    public void showForgotPassword(String email) {
        ForgotPasswordDialogFragment.Companion.newInstance(email, null).show(getSupportFragmentManager(), "forgot_email");
    }

    @Override
    public void showLoginOptions() {
        // Reuses the email_input tag that onCreate and showEmailInput also use.
        LoginDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "email_input");
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        LanviriaApp.component().inject(this);
        // Registering needs the bus injected on the previous line.
        bus.register(this);

        // finish() only schedules closing, so the rest of onCreate still runs for a signed-in
        // user.
        if (sessionManager.getSession().getUser() != null) {
            // already logged in: return to previous screen
            finish();
        }

        // The brace-less if nests the next one: the login options dialog appears only when no
        // token was handled and this is a fresh start, since a recreated activity gets its dialog
        // back from the fragment manager.
        if(!handleTokenIntent(getIntent()))
        if (state == null) {
            // only start if fragment is not already hosted
            LoginDialogFragment.Companion.newInstance().show(getSupportFragmentManager(), "email_input");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        User user = event.getSession() != null && event.getSession().getUser() != null
                ? event.getSession().getUser()
                : null;

        if(user != null) {
            LanviriaExtensionsKt.showQuickToast(this, getString(R.string.toast_welcome, user.getUserName()));
        }

        try {
            // Reads the current intent, which onNewIntent replaces; a cancelled PendingIntent is
            // only logged, and the result is still set.
            PendingIntent intent = getIntent().getParcelableExtra("forward_to");
            if (intent != null) intent.send();
        } catch (PendingIntent.CanceledException e) {
            Log.w(getClass().getSimpleName(), e.getMessage(), e);
        }

        if(user != null) {
            Intent result = new Intent();
            // The signed-in user goes back to the caller under this key; without a user the result
            // is OK with no data.
            result.putExtra("android.intent.extra.USER", user);
            setResult(Activity.RESULT_OK, result);
        } else {
            setResult(Activity.RESULT_OK);
        }

        finish();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent); // replace old intent
        // A token in the new intent starts another sign-in; the return value is not needed here.
        handleTokenIntent(intent);
    }

    @Override
    public void onDestroy() {
        // Disposing first cancels a pending token sign-in before the activity goes away;
        // unregistering pairs with the register in onCreate.
        disposables.dispose();
        bus.unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Zero animations make leaving this screen happen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void showSignup(String email) {
        SignupDialog dialog = SignupDialog.Companion.newInstance(email);
        dialog.show(getSupportFragmentManager(), "register");
    }

    public final boolean handleTokenIntent(Intent intent) {
        if(intent == null)
            return false;

        // The token extra is what signInWithEmail receives; an empty or missing one means there is
        // no token flow.
        String email = intent.getStringExtra("token");
        if(TextUtils.isEmpty(email))
            return false;

        final AlertDialog dialog = AnimatedDialogs.createTitleSubtitleDialog(this, R.raw.lanviria_loading_logo, null, null, 12);
        // Sign-in runs on the io scheduler and delivers on the main thread; doFinally runs its
        // callback after either success or error.
        Single single = sessionManager.signInWithEmail(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Disposable disposable = single.doOnSubscribe(new RxCallback(dialog))
                .doFinally(new LoginDialogCallback(
                    this,
                    dialog
                ))
                .subscribe(SuccessConsumer.INSTANCE, new RxCallback(this));
        // Tracked so onDestroy disposes it; returning true tells onCreate to skip the login
        // options dialog.
        disposables.add(disposable);
        return true;
    }

}
