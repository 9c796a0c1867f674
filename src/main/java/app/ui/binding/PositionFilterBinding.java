package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the position filter: the address text shown above its map.
 */
public class PositionFilterBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView txtMap;

    public PositionFilterBinding(LinearLayout rootView, TextView txtMap) {
        this.rootView = rootView;
        this.txtMap = txtMap;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
