/*
 * Holds typed references to the view_messagecomposer layout: a LinearLayout root holding a
 * BetterImageView, an EditText and an ImageButton. inflate builds the tree without attaching it,
 * adds it to the parent only when asked, and passes the root to bind, which looks up the three
 * children by id. Unlike its sibling bindings it has no single-argument inflate, so callers always
 * pass a parent argument, which may be null only when attachToParent is false.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.mypopsy.android.R;

import lanviria.widget.BetterImageView;

public final class ViewMessagecomposerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final BetterImageView imgProfile;
    public final EditText editMessage;
    public final ImageButton btnSend;

    private ViewMessagecomposerBinding(LinearLayout rootView, BetterImageView imgProfile, EditText editMessage, ImageButton btnSend) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.editMessage = editMessage;
        this.btnSend = btnSend;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ViewMessagecomposerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_messagecomposer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewMessagecomposerBinding bind(View rootView) {
        return new ViewMessagecomposerBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.img_profile),
                rootView.findViewById(R.id.edit_message),
                rootView.findViewById(R.id.btn_send));
    }
}
