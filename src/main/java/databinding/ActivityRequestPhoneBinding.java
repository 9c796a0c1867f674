/*
 * Gives typed access to the activity_request_phone views: a phone input, an error text, a progress
 * bar and a done button under a toolbar. Both inflate overloads end in bind, which looks up views
 * by id without checking for absent ones.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;
import lanviria.profile.view.PhoneInputLayout;

public final class ActivityRequestPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;

    public final PhoneInputLayout layoutPhone;

    public final TextView txtError;

    public final ProgressBar progress;

    public final Button btnDone;

    private ActivityRequestPhoneBinding(LinearLayout rootView, MaterialToolbar toolbar, PhoneInputLayout layoutPhone, TextView txtError, ProgressBar progress, Button btnDone) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutPhone = layoutPhone;
        this.txtError = txtError;
        this.progress = progress;
        this.btnDone = btnDone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityRequestPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and calls addView itself when attachToParent is true, so a null
     * parent is allowed only with attachToParent false.
     */
    public static ActivityRequestPhoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_request_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments must stay in constructor order because each findViewById result is cast to the
     * parameter type at its position; a missing id leaves that field null.
     */
    public static ActivityRequestPhoneBinding bind(View view) {
        return new ActivityRequestPhoneBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar),
                view.findViewById(R.id.layout_phone),
                view.findViewById(R.id.txt_error),
                view.findViewById(R.id.progress),
                view.findViewById(R.id.btn_done));
    }
}
