package lanviria.ui.common;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mypopsy.android.R;

public class ProgressInputDialogFragment_ViewBinding implements Unbinder {
    private ProgressInputDialogFragment target;

    @UiThread
    public ProgressInputDialogFragment_ViewBinding(ProgressInputDialogFragment target, View source) {
        this.target = target;

        // Required, so every getDialogLayout must contain a viewswitcher or binding throws.
        target.mViewSwitcher = Utils.findRequiredViewAsType(source, R.id.viewswitcher, "field 'mViewSwitcher'", ViewSwitcher.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProgressInputDialogFragment target = this.target;
        // Unbinding twice throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewSwitcher = null;
    }
}
