/*
 * Binds the place picker screen. inflate builds activity_place_picker, and bind then finds its
 * toolbar, search field and clear icon, status area, current-location text, results list,
 * empty-results stub and fragment container. Every lookup must succeed or bind throws, and the
 * shared missing helper builds each exception. The binding exposes those views plus the root as a
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

public final class ActivityPlacePickerBinding implements ViewBinding {
    public final ConstraintLayout contentView;
    public final MaterialToolbar hintText;
    public final EditText searchText;
    public final ImageView searchRemove;
    public final ConstraintLayout statusText;
    public final TextView txtCurrentLocation;
    public final RecyclerView recyclerPlaces;
    /**
     * Held as the ViewStub itself, not the view it would turn into; this class never inflates the
     * stub.
     */
    public final ViewStub placeholderEmptyResults;
    public final FragmentContainerView container;

    public ActivityPlacePickerBinding(ConstraintLayout contentView, MaterialToolbar hintText, EditText searchText, ImageView searchRemove, ConstraintLayout statusText, TextView txtCurrentLocation, RecyclerView recyclerPlaces, ViewStub placeholderEmptyResults, FragmentContainerView container) {
        this.contentView = contentView;
        this.hintText = hintText;
        this.searchText = searchText;
        this.searchRemove = searchRemove;
        this.statusText = statusText;
        this.txtCurrentLocation = txtCurrentLocation;
        this.recyclerPlaces = recyclerPlaces;
        this.placeholderEmptyResults = placeholderEmptyResults;
        this.container = container;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return contentView;
    }

    /**
     * Shortcut with no parent, so the root is neither attached nor given a container's layout
     * params.
     */
    public static ActivityPlacePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it after
     * inflating.
     */
    public static ActivityPlacePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent,
        // which is what bind expects.
        View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityPlacePickerBinding bind(View root) {
        // A single id variable carries each lookup's id into missing, so the message names the
        // view that failed.
        int id;
        id = R.id.hint_text;
        MaterialToolbar hintText = ViewBindings.findChildViewById(root, id);
        if (hintText == null) {
            throw missing(root, id);
        }
        id = R.id.search_text;
        EditText searchText = ViewBindings.findChildViewById(root, id);
        if (searchText == null) {
            throw missing(root, id);
        }
        id = R.id.search_remove;
        ImageView searchRemove = ViewBindings.findChildViewById(root, id);
        if (searchRemove == null) {
            throw missing(root, id);
        }
        id = R.id.status_text;
        ConstraintLayout statusText = ViewBindings.findChildViewById(root, id);
        if (statusText == null) {
            throw missing(root, id);
        }
        id = R.id.txt_current_location;
        TextView txtCurrentLocation = ViewBindings.findChildViewById(root, id);
        if (txtCurrentLocation == null) {
            throw missing(root, id);
        }
        id = R.id.recycler_places;
        RecyclerView recyclerPlaces = ViewBindings.findChildViewById(root, id);
        if (recyclerPlaces == null) {
            throw missing(root, id);
        }
        id = R.id.placeholder_empty_results;
        ViewStub placeholderEmptyResults = ViewBindings.findChildViewById(root, id);
        if (placeholderEmptyResults == null) {
            throw missing(root, id);
        }
        id = R.id.container;
        FragmentContainerView container = ViewBindings.findChildViewById(root, id);
        if (container == null) {
            throw missing(root, id);
        }
        // Casts the root, so the top view of the layout must be a ConstraintLayout.
        return new ActivityPlacePickerBinding((ConstraintLayout) root, hintText, searchText, searchRemove, statusText, txtCurrentLocation, recyclerPlaces, placeholderEmptyResults, container);
    }

    /**
     * Returns the exception rather than throwing it, so each call site writes throw missing(...)
     * and the compiler sees that the branch ends there. getResourceName gives the full
     * package:type/entry name of the id.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
