/*
 * Binds the location picker layout: a map overlay, a search bar container, an address label, a
 * floating action button and a select button on a FrameLayout root. inflate builds the tree and
 * calls bind. bind fetches each child with findViewById and hands the results straight to the
 * private constructor without checking any of them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;

import lanviria.view.MapOverlayView;

public final class FragmentLocationPickerBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final FrameLayout contentContainer;
    public final MapOverlayView mapOverlay;
    public final LinearLayout containerSearchBar;
    public final TextView txtAddress;
    public final FloatingActionButton btnFab;
    public final Button btnSelectLocation;

    /**
     * Private, so bind is the only way to get an instance. contentContainer is set to the same
     * FrameLayout as rootView, so the two fields always point to one view.
     */
    private FragmentLocationPickerBinding(FrameLayout rootView, MapOverlayView mapOverlay,
                                          LinearLayout containerSearchBar, TextView txtAddress,
                                          FloatingActionButton btnFab, Button btnSelectLocation) {
        this.rootView = rootView;
        this.contentContainer = rootView;
        this.mapOverlay = mapOverlay;
        this.containerSearchBar = containerSearchBar;
        this.txtAddress = txtAddress;
        this.btnFab = btnFab;
        this.btnSelectLocation = btnSelectLocation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLocationPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_location_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById returns null for an id it cannot find and nothing here rejects that, so a field
     * is null when the layout lacks its view. Each result is cast implicitly to the constructor's
     * parameter type, so a view of the wrong class throws ClassCastException.
     */
    public static FragmentLocationPickerBinding bind(View rootView) {
        return new FragmentLocationPickerBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.map_overlay),
                rootView.findViewById(R.id.container_search_bar),
                rootView.findViewById(R.id.txt_address),
                rootView.findViewById(R.id.btn_fab),
                rootView.findViewById(R.id.btn_select_location));
    }
}
