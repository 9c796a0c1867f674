package app.ui.binding;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

public final class StubLayoutBinding implements y1.a_2 {
    public final FragmentContainerView container;
    public final TextView title;

    /**
     * Only the container and title are kept. The root and stub are accepted and then dropped.
     */
    public StubLayoutBinding(
        final LinearLayout root,
        final FragmentContainerView container,
        final TextView title,
        final ViewStub stub
    ) {
        this.container = container;
        this.title = title;
    }
}
