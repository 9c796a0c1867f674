package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mypopsy.android.R;

/**
 * Views of layout_user_footer: the containers of the user's listings and reviews. No expressions
 * are bound.
 */
public class LayoutUserFooterBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final TextView txtLabelListings;
    public final FrameLayout containerListings;
    public final TextView txtLabelReviews;
    public final FrameLayout containerReviews;

    public LayoutUserFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) root;
        this.txtLabelListings = root.findViewById(R.id.txt_label_listings);
        this.containerListings = root.findViewById(R.id.container_listings);
        this.txtLabelReviews = root.findViewById(R.id.txt_label_reviews);
        this.containerReviews = root.findViewById(R.id.container_reviews);
        setRootTag(root);
    }

    public LayoutUserFooterBinding(DataBindingComponent bindingComponent, View[] views) {
        this(bindingComponent, views[0]);
    }

    public static LayoutUserFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.layout_user_footer, parent, attachToParent), null);
    }

    public static LayoutUserFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        return new LayoutUserFooterBinding(bindingComponent, view);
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
