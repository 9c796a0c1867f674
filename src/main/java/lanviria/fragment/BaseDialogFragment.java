/*
 * Base for dialog fragments on RxDialogFragment that wires shared setup into the lifecycle.
 * onAttach calls the subclass's inject(), then onCreate injects through the app component,
 * registers on the application bus and binds arguments before calling super. onDestroyView
 * unregisters from the bus, and onCreateDialog gives the dialog window an inset rounded
 * background.
 */
package lanviria.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;

import androidx.core.content.ContextCompat;

import com.mypopsy.android.R;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import javax.inject.Inject;

import pocketknife.PocketKnife;

import lanviria.app.App;
import lanviria.bus.Bus;

public abstract class BaseDialogFragment extends RxDialogFragment{
    /**
     * Must be injected before onCreate registers on it; it is checked for null again on teardown.
     */
    @Inject Bus mApplicationBus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        App.get(getContext()).component().inject(this);
        mApplicationBus.register(this);
        // Arguments are bound before super.onCreate, so the fields are filled for every later
        // callback.
        PocketKnife.bindArguments(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.inset_round_dialog);
        if(window != null) {
            window.setBackgroundDrawable(drawable);
        }
        return dialog;
    }

    /**
     * Subclasses inject their own concrete type here; it runs before super.onAttach.
     */
    protected abstract void inject();

    @Override
    public void onAttach(Context context) {
        inject();
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration happens in onCreate. The check skips unregistering when the fragment is not
        // registered.
        if(mApplicationBus != null && mApplicationBus.isRegistered(this)) {
            mApplicationBus.unregister(this);
        }
    }

    protected boolean isAttached() {
        return getActivity() != null;
    }

    /**
     * Does nothing by default; BaseAlertDialogFragment calls it when the back key is released.
     */
    protected void onBackPressed() {

    }
}
