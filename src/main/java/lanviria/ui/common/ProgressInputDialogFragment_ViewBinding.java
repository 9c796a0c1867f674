/*
 * Binds ProgressInputDialogFragment's ViewSwitcher to the dialog view and clears it on unbind. The
 * switcher is required, so binding throws if R.id.viewswitcher is missing or is not a
 * ViewSwitcher. unbind may run only once, and a second call throws IllegalStateException.
 */
package lanviria.ui.common;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class ProgressInputDialogFragment_ViewBinding<T extends ProgressInputDialogFragment> implements Unbinder {
    private T target;

    public ProgressInputDialogFragment_ViewBinding(T target, Finder finder, Object source) {
        // Casts the source object to a View and delegates to the other constructor.
        this(target, (View) source);
    }

    @UiThread
    public ProgressInputDialogFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mViewSwitcher = Finder.VIEW.findRequiredViewAsType(source, R.id.viewswitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, mViewSwitcher is null, so showLoading cannot be used from then on.
        target.mViewSwitcher = null;
    }
}
