package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

import lanviria.widget.BetterScrollView;

/**
 * Views of fragment_user: the scrolling header, body and footer of the older profile screen, and a
 * toolbar that slides in over them. No expressions are bound.
 */
public class FragmentUserBinding extends ViewDataBinding {
    public final FrameLayout root;
    public final BetterScrollView scrollview;
    public final LayoutUserHeaderBinding header;
    public final LayoutUserBodyBinding body;
    public final LayoutUserFooterBinding footer;
    public final FrameLayout toolbarLayout;
    public final MaterialToolbar toolbar;

    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) root;
        this.scrollview = root.findViewById(R.id.scrollview);
        this.header = LayoutUserHeaderBinding.bind(root.findViewById(R.id.header), bindingComponent);
        this.body = LayoutUserBodyBinding.bind(root.findViewById(R.id.body), bindingComponent);
        this.footer = LayoutUserFooterBinding.bind(root.findViewById(R.id.footer), bindingComponent);
        this.toolbarLayout = root.findViewById(R.id.toolbar_layout);
        this.toolbar = root.findViewById(R.id.toolbar);
        setRootTag(root);
    }

    public static FragmentUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.fragment_user, parent, attachToParent), null);
    }

    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentUserBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
