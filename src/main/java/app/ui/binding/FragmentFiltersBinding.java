/*
 * Resolves the twenty-four children of the filters layout into typed fields and passes the root
 * and the txt_map text to the PositionFilterBinding constructor, so one object serves code that
 * expects either type. Both inflate overloads inflate fragment_filters and hand the result to
 * bind. bind searches the ids in a flat sequence and throws through missing at the first absent
 * one. The views looked up cover the map area, sort choices, date choices, a category spinner, min
 * and max price inputs, and the reset and apply buttons.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

/**
 * The search filters sheet; it is also the position filter's binding, whose address text and root it shares.
 */
public final class FragmentFiltersBinding extends PositionFilterBinding {
    /**
     * Bound to id toolbar but typed as TextView, so only TextView methods are reachable through
     * it; a view of another class under that id fails inside bind.
     */
    public final TextView toolbar;
    /**
     * bind only locates this map view and calls none of its lifecycle methods.
     */
    public final MapView map;
    public final LinearLayout containerLocation;
    public final LinearLayout containerOrderOptions;
    /**
     * Five sort options, each held as a plain TextView and each a required view; none is marked
     * selected here.
     */
    public final TextView txtSortLowest;
    public final TextView txtSortHighest;
    public final TextView txtSortNewest;
    public final TextView txtSortByViews;
    public final TextView txtSortDistance;
    public final LinearLayout containerDate;
    /**
     * Four date-range texts, looked up in the order all time, 14 days, 24 hours, 30 days, which is
     * not sorted by range length.
     */
    public final TextView txtDateAllTime;
    public final TextView txtDate14Days;
    public final TextView txtDate24Hours;
    public final TextView txtDate30Days;
    public final Spinner spinnerCategories;
    public final TextView txtLabelFilterPrice;
    /**
     * Each price bound is a pair, a TextInputLayout wrapper plus its TextInputEditText, bound
     * separately, with the min pair looked up before the max pair.
     */
    public final TextInputLayout inputMin;
    public final TextInputEditText editPriceMin;
    public final TextInputLayout inputMax;
    public final TextInputEditText editPriceMax;
    public final LinearLayout containerButtons;
    public final MaterialButton btnResetFilters;
    public final MaterialButton btnApplyFilters;

    /**
     * The first two arguments go to the superclass constructor, which must run before any field
     * here is set; rootView and txtMap are kept by PositionFilterBinding and are not declared in
     * this class.
     */
    public FragmentFiltersBinding(LinearLayout rootView, TextView txtMap, TextView toolbar, MapView map, LinearLayout containerLocation, LinearLayout containerOrderOptions, TextView txtSortLowest, TextView txtSortHighest, TextView txtSortNewest, TextView txtSortByViews, TextView txtSortDistance, LinearLayout containerDate, TextView txtDateAllTime, TextView txtDate14Days, TextView txtDate24Hours, TextView txtDate30Days, Spinner spinnerCategories, TextView txtLabelFilterPrice, TextInputLayout inputMin, TextInputEditText editPriceMin, TextInputLayout inputMax, TextInputEditText editPriceMax, LinearLayout containerButtons, MaterialButton btnResetFilters, MaterialButton btnApplyFilters) {
        super(rootView, txtMap);
        this.toolbar = toolbar;
        this.map = map;
        this.containerLocation = containerLocation;
        this.containerOrderOptions = containerOrderOptions;
        this.txtSortLowest = txtSortLowest;
        this.txtSortHighest = txtSortHighest;
        this.txtSortNewest = txtSortNewest;
        this.txtSortByViews = txtSortByViews;
        this.txtSortDistance = txtSortDistance;
        this.containerDate = containerDate;
        this.txtDateAllTime = txtDateAllTime;
        this.txtDate14Days = txtDate14Days;
        this.txtDate24Hours = txtDate24Hours;
        this.txtDate30Days = txtDate30Days;
        this.spinnerCategories = spinnerCategories;
        this.txtLabelFilterPrice = txtLabelFilterPrice;
        this.inputMin = inputMin;
        this.editPriceMin = editPriceMin;
        this.inputMax = inputMax;
        this.editPriceMax = editPriceMax;
        this.containerButtons = containerButtons;
        this.btnResetFilters = btnResetFilters;
        this.btnApplyFilters = btnApplyFilters;
    }

    public static FragmentFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to inflate only for layout params and attaches afterwards, so the result is
     * always the inflated root; attachToParent true with a null parent throws NullPointerException
     * at addView.
     */
    public static FragmentFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up all twenty-four ids from txt_map first to btn_apply_filters last, and each null
     * result throws at once. For example, if spinner_categories is missing, the fifteen ids before
     * it are found, the message names spinner_categories, and the eight after it are never
     * searched.
     */
    public static FragmentFiltersBinding bind(View root) {
        // Updated before every lookup, so missing always receives the id that was just searched.
        int id;
        id = R.id.txt_map;
        // This view goes to the superclass together with the root instead of into a field of this
        // class, but bind still requires it like any other view.
        TextView txtMap = ViewBindings.findChildViewById(root, id);
        if (txtMap == null) {
            throw missing(root, id);
        }
        id = R.id.toolbar;
        // The same R.id.toolbar resource id that the category picker binds as a MaterialToolbar;
        // here the view must be a TextView.
        TextView toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar == null) {
            throw missing(root, id);
        }
        id = R.id.map;
        MapView map = ViewBindings.findChildViewById(root, id);
        if (map == null) {
            throw missing(root, id);
        }
        id = R.id.container_location;
        LinearLayout containerLocation = ViewBindings.findChildViewById(root, id);
        if (containerLocation == null) {
            throw missing(root, id);
        }
        id = R.id.container_order_options;
        LinearLayout containerOrderOptions = ViewBindings.findChildViewById(root, id);
        if (containerOrderOptions == null) {
            throw missing(root, id);
        }
        id = R.id.txt_sort_lowest;
        TextView txtSortLowest = ViewBindings.findChildViewById(root, id);
        if (txtSortLowest == null) {
            throw missing(root, id);
        }
        id = R.id.txt_sort_highest;
        TextView txtSortHighest = ViewBindings.findChildViewById(root, id);
        if (txtSortHighest == null) {
            throw missing(root, id);
        }
        id = R.id.txt_sort_newest;
        TextView txtSortNewest = ViewBindings.findChildViewById(root, id);
        if (txtSortNewest == null) {
            throw missing(root, id);
        }
        id = R.id.txt_sort_by_views;
        TextView txtSortByViews = ViewBindings.findChildViewById(root, id);
        if (txtSortByViews == null) {
            throw missing(root, id);
        }
        id = R.id.txt_sort_distance;
        TextView txtSortDistance = ViewBindings.findChildViewById(root, id);
        if (txtSortDistance == null) {
            throw missing(root, id);
        }
        id = R.id.container_date;
        LinearLayout containerDate = ViewBindings.findChildViewById(root, id);
        if (containerDate == null) {
            throw missing(root, id);
        }
        id = R.id.txt_date_all_time;
        TextView txtDateAllTime = ViewBindings.findChildViewById(root, id);
        if (txtDateAllTime == null) {
            throw missing(root, id);
        }
        id = R.id.txt_date_14_days;
        TextView txtDate14Days = ViewBindings.findChildViewById(root, id);
        if (txtDate14Days == null) {
            throw missing(root, id);
        }
        id = R.id.txt_date_24_hours;
        TextView txtDate24Hours = ViewBindings.findChildViewById(root, id);
        if (txtDate24Hours == null) {
            throw missing(root, id);
        }
        id = R.id.txt_date_30_days;
        TextView txtDate30Days = ViewBindings.findChildViewById(root, id);
        if (txtDate30Days == null) {
            throw missing(root, id);
        }
        id = R.id.spinner_categories;
        Spinner spinnerCategories = ViewBindings.findChildViewById(root, id);
        if (spinnerCategories == null) {
            throw missing(root, id);
        }
        id = R.id.txt_label_filter_price;
        TextView txtLabelFilterPrice = ViewBindings.findChildViewById(root, id);
        if (txtLabelFilterPrice == null) {
            throw missing(root, id);
        }
        id = R.id.input_min;
        TextInputLayout inputMin = ViewBindings.findChildViewById(root, id);
        if (inputMin == null) {
            throw missing(root, id);
        }
        id = R.id.edit_price_min;
        TextInputEditText editPriceMin = ViewBindings.findChildViewById(root, id);
        if (editPriceMin == null) {
            throw missing(root, id);
        }
        id = R.id.input_max;
        TextInputLayout inputMax = ViewBindings.findChildViewById(root, id);
        if (inputMax == null) {
            throw missing(root, id);
        }
        id = R.id.edit_price_max;
        TextInputEditText editPriceMax = ViewBindings.findChildViewById(root, id);
        if (editPriceMax == null) {
            throw missing(root, id);
        }
        id = R.id.container_buttons;
        LinearLayout containerButtons = ViewBindings.findChildViewById(root, id);
        if (containerButtons == null) {
            throw missing(root, id);
        }
        id = R.id.btn_reset_filters;
        MaterialButton btnResetFilters = ViewBindings.findChildViewById(root, id);
        if (btnResetFilters == null) {
            throw missing(root, id);
        }
        id = R.id.btn_apply_filters;
        MaterialButton btnApplyFilters = ViewBindings.findChildViewById(root, id);
        if (btnApplyFilters == null) {
            throw missing(root, id);
        }
        // The cast requires a LinearLayout root, matching the constructor's rootView parameter,
        // and is reached only after all twenty-four lookups succeeded.
        return new FragmentFiltersBinding((LinearLayout) root, txtMap, toolbar, map, containerLocation, containerOrderOptions, txtSortLowest, txtSortHighest, txtSortNewest, txtSortByViews, txtSortDistance, containerDate, txtDateAllTime, txtDate14Days, txtDate24Hours, txtDate30Days, spinnerCategories, txtLabelFilterPrice, inputMin, editPriceMin, inputMax, editPriceMax, containerButtons, btnResetFilters, btnApplyFilters);
    }

    /**
     * Returns the exception rather than throwing it, so each caller's throw ends its branch; an id
     * with no resource name makes getResourceName throw Resources.NotFoundException instead.
     */
    private static NullPointerException missing(View root, int id) {
        return new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
