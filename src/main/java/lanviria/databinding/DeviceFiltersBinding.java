/*
 * Gives typed access to the storage and colour lists of the device filters layout. inflate builds
 * that layout and passes its root to bind. bind requires both lists under the root and throws,
 * naming the missing id, at the first one it cannot find.
 */
package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mypopsy.android.R;

/**
 * Views of device_filters, bound on the featured screen's root: the storage and colour variants of a
 * featured device.
 */
public final class DeviceFiltersBinding implements ViewBinding {
    public final View root;
    public final RecyclerView recyclerStorage;
    public final RecyclerView recyclerColors;

    public DeviceFiltersBinding(View root, RecyclerView recyclerStorage, RecyclerView recyclerColors) {
        this.root = root;
        this.recyclerStorage = recyclerStorage;
        this.recyclerColors = recyclerColors;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static DeviceFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs,
        // rather than the parent. Passing parent still gives the root its layout params, and
        // attaching is then done by hand. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.device_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceFiltersBinding bind(View root) {
        int recyclerStorageId = R.id.recycler_storage;
        RecyclerView recyclerStorage = ViewBindings.findChildViewById(root, recyclerStorageId);
        if (recyclerStorage == null) {
            throw missing(root, recyclerStorageId);
        }
        int recyclerColorsId = R.id.recycler_colors;
        RecyclerView recyclerColors = ViewBindings.findChildViewById(root, recyclerColorsId);
        if (recyclerColors == null) {
            throw missing(root, recyclerColorsId);
        }
        return new DeviceFiltersBinding(root, recyclerStorage, recyclerColors);
    }

    /**
     * Returns the exception instead of throwing it, so callers can write throw missing(...) and
     * the compiler sees each failed branch end.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
