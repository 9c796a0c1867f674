/*
 * Holds typed references to the toolbar and the three buttons of a layout whose root is a
 * LinearLayout. It has no inflate method, so the caller inflates the view elsewhere and passes its
 * root to bind, which looks each child up by id once.
 */
package lanviria.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import com.mypopsy.android.R;

public final class FragmentRejectedListingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialToolbar toolbar;
    public final Button btnKnowMore;
    public final Button btnEdit;
    public final Button btnContact;

    private FragmentRejectedListingBinding(LinearLayout rootView, MaterialToolbar toolbar, Button btnKnowMore, Button btnEdit, Button btnContact) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnKnowMore = btnKnowMore;
        this.btnEdit = btnEdit;
        this.btnContact = btnContact;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRejectedListingBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; an id not found
        // in the tree leaves its field null.
        return new FragmentRejectedListingBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.btn_know_more),
                rootView.findViewById(R.id.btn_edit),
                rootView.findViewById(R.id.btn_contact));
    }
}
