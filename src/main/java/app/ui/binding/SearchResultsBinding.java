/*
 * Binds either the search screen or a row of the deliveries list into one type. bind and the
 * inflate methods fill the search fields, bindDeliveryItem fills the row fields, and whichever set
 * was not used stays null. Both paths look up children by id under a FrameLayout root and throw on
 * the first one absent. The search path also hands the search-bar subtree to
 * ViewSearchBarBinding.bind, so the views inside that bar must be present too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mypopsy.android.R;

/**
 * Views of the search screen: the search bar, the chips of the filters, the results and the suggestions on top.
 */
public final class SearchResultsBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * This and the other search fields are null on instances made by bindDeliveryItem or the row
     * constructor, so check which factory produced a binding before reading them.
     */
    public final ViewSearchBarBinding viewSearchBar;
    public final RecyclerView recyclerFilters;
    public final RecyclerView resultsList;
    public final FrameLayout containerRecycler;
    public final FloatingActionButton btnFabFilter;
    public final FrameLayout containerSuggestions;
    /**
     * This and the other row fields are null on instances made by bind or the search constructor.
     */
    public final TextView txtHeader;
    public final ImageView imgListing;
    public final TextView txtStatusTitle;
    public final TextView txtStatusInfo;
    public final TextView txtDate;

    public SearchResultsBinding(FrameLayout root, ViewSearchBarBinding viewSearchBar, RecyclerView recyclerFilters, RecyclerView resultsList, FrameLayout containerRecycler, FloatingActionButton btnFabFilter, FrameLayout containerSuggestions) {
        this.root = root;
        this.viewSearchBar = viewSearchBar;
        this.recyclerFilters = recyclerFilters;
        this.resultsList = resultsList;
        this.containerRecycler = containerRecycler;
        this.btnFabFilter = btnFabFilter;
        this.containerSuggestions = containerSuggestions;
        this.txtHeader = null;
        this.imgListing = null;
        this.txtStatusTitle = null;
        this.txtStatusInfo = null;
        this.txtDate = null;
    }

    /** A row of the deliveries list (item_delivery); the search screen's fields are null. */
    public SearchResultsBinding(FrameLayout root, TextView txtHeader, ImageView imgListing, TextView txtStatusTitle, TextView txtStatusInfo, TextView txtDate) {
        this.root = root;
        this.viewSearchBar = null;
        this.recyclerFilters = null;
        this.resultsList = null;
        this.containerRecycler = null;
        this.btnFabFilter = null;
        this.containerSuggestions = null;
        this.txtHeader = txtHeader;
        this.imgListing = imgListing;
        this.txtStatusTitle = txtStatusTitle;
        this.txtStatusInfo = txtStatusInfo;
        this.txtDate = txtDate;
    }

    /**
     * Looks up the five row ids in array order and stops at the first missing one. Each id's index
     * must match the cast applied below: views[0] is txt_header cast to TextView, views[1] is
     * img_listing cast to ImageView, and so on. Reordering the array without reordering the casts
     * breaks the binding with ClassCastException.
     */
    public static SearchResultsBinding bindDeliveryItem(View root) {
        int[] ids = {R.id.txt_header, R.id.img_listing, R.id.txt_status_title, R.id.txt_status_info, R.id.txt_date};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw missing(root, ids[i]);
            }
        }
        return new SearchResultsBinding((FrameLayout) root, (TextView) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4]);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root, and
        // attaching is done by hand below. With a null parent, the layout attributes of the root
        // element are not applied.
        View root = inflater.inflate(R.layout.search_results, parent, false);
        // If attachToParent is true and parent is null, addView fails with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchResultsBinding bind(View root) {
        int id = R.id.view_search_bar;
        // The search bar is resolved and bound before any other lookup, so a missing child inside
        // it is reported before the ids checked later here.
        View viewSearchBarView = ViewBindings.findChildViewById(root, id);
        if (viewSearchBarView == null) {
            throw missing(root, id);
        }
        ViewSearchBarBinding viewSearchBar = ViewSearchBarBinding.bind(viewSearchBarView);
        id = R.id.recycler_filters;
        RecyclerView recyclerFilters = ViewBindings.findChildViewById(root, id);
        if (recyclerFilters == null) {
            throw missing(root, id);
        }
        id = R.id.results_list;
        RecyclerView resultsList = ViewBindings.findChildViewById(root, id);
        if (resultsList == null) {
            throw missing(root, id);
        }
        id = R.id.container_recycler;
        FrameLayout containerRecycler = ViewBindings.findChildViewById(root, id);
        if (containerRecycler == null) {
            throw missing(root, id);
        }
        id = R.id.btn_fab_filter;
        FloatingActionButton btnFabFilter = ViewBindings.findChildViewById(root, id);
        if (btnFabFilter == null) {
            throw missing(root, id);
        }
        id = R.id.container_suggestions;
        FrameLayout containerSuggestions = ViewBindings.findChildViewById(root, id);
        if (containerSuggestions == null) {
            throw missing(root, id);
        }
        return new SearchResultsBinding((FrameLayout) root, viewSearchBar, recyclerFilters, resultsList, containerRecycler, btnFabFilter, containerSuggestions);
    }

    /**
     * Creates the exception but does not throw it, so each caller writes throw missing(...) and
     * its branch visibly ends there.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
