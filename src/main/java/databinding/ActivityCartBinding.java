/*
 * Binds the cart screen to its toolbar and the RecyclerView of cart listings. inflate builds the
 * layout without a parent and passes it to bind, which requires both views below the root and
 * throws NullPointerException naming the first absent one; missing builds that exception so each
 * lookup can throw it in one line.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

/**
 * Views of activity_cart: the toolbar and the list of listings in the cart.
 */
public final class ActivityCartBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialToolbar toolbar;
    public final RecyclerView recyclerCart;

    public ActivityCartBinding(LinearLayout root, MaterialToolbar toolbar, RecyclerView recyclerCart) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerCart = recyclerCart;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityCartBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must set getRoot() as the
        // content or add it to a container.
        return bind(inflater.inflate(R.layout.activity_cart, null, false));
    }

    public static ActivityCartBinding bind(View root) {
        int toolbarId = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(root, toolbarId);
        if (toolbar == null) {
            throw missing(root, toolbarId);
        }
        int recyclerCartId = R.id.recycler_cart;
        RecyclerView recyclerCart = ViewBindings.findChildViewById(root, recyclerCartId);
        if (recyclerCart == null) {
            throw missing(root, recyclerCartId);
        }
        // A root element other than LinearLayout fails this cast with ClassCastException.
        return new ActivityCartBinding((LinearLayout) root, toolbar, recyclerCart);
    }

    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
