/*
 * Connects the unlogged header's login button to the fragment's onLoginButtonClick and undoes that
 * link on unbind. The constructor finds the required btn_login view inside the source view and
 * keeps it. It then installs a debouncing click listener that calls back into the target.
 */
package lanviria.ui.dashboard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class NotificationsUnLoggedHeaderFragment_ViewBinding<T extends NotificationsUnLoggedHeaderFragment> implements Unbinder {

    private T target;

    private View view7f0a0056;

    /**
     * Ignores the finder and casts source to View, so source must be a View.
     */
    public NotificationsUnLoggedHeaderFragment_ViewBinding(T target, Finder finder, Object source) {
      this(target, (View) source);
    }

    public NotificationsUnLoggedHeaderFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Finder.VIEW.findRequiredView(source, R.id.btn_login, "method 'onLoginButtonClick'");
        this.view7f0a0056 = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLoginButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;
        // Removing the listener drops the anonymous listener's captured reference to the target,
        // and clearing the field drops the button.
        view7f0a0056.setOnClickListener(null);
        view7f0a0056 = null;
    }
}
