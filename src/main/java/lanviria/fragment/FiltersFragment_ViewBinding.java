/*
 * Binds FiltersFragment's views, click handlers and colors from an inflated layout, and undoes
 * that in unbind. The constructor finds each required view by id and stores it in the fragment's
 * package-private fields. It wraps the three click targets in debouncing listeners that call the
 * fragment's methods, and resolves two colors from the source view's context. unbind clears those
 * fields and listeners and may run only once.
 */
package lanviria.fragment;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

import lanviria.view.CategoryNavigatorFilterView;
import lanviria.view.ExpandableScrollView;
import lanviria.view.ModifiedDateFilterView;
import lanviria.view.PriceFilterView;
import lanviria.view.SortFilterView;

public class FiltersFragment_ViewBinding<T extends FiltersFragment> implements Unbinder {
  private T target;

  private View view7f0a00f6;

  private View view7f0a0071;

  private View view7f0a00ab;

  /**
   * Treats the source object as the root View and delegates to the other constructor.
   */
  public FiltersFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  public FiltersFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The map text is both a bound field and a tap target for openLocationPicker; the view is kept
    // so unbind can remove its listener.
    View view = Finder.VIEW.findRequiredView(source, R.id.filter_map_text, "field 'mapText' and method 'openLocationPicker'");
    target.mapText = Finder.VIEW.castView(view, R.id.filter_map_text, "field 'mapText'", TextView.class);
    view7f0a00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLocationPicker();
      }
    });
    target.mPrice = Finder.VIEW.findRequiredViewAsType(source, R.id.filter_price, "field 'mPrice'", PriceFilterView.class);
    target.mSort = Finder.VIEW.findRequiredViewAsType(source, R.id.filter_sort, "field 'mSort'", SortFilterView.class);
    target.mCategoryPicker = Finder.VIEW.findRequiredViewAsType(source, R.id.filter_categories, "field 'mCategoryPicker'", CategoryNavigatorFilterView.class);
    target.mScrollView = Finder.VIEW.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ExpandableScrollView.class);
    target.mDateFilterView = Finder.VIEW.findRequiredViewAsType(source, R.id.filter_date, "field 'mDateFilterView'", ModifiedDateFilterView.class);
    target.mCategoriesContainer = Finder.VIEW.findRequiredViewAsType(source, R.id.container_categories, "field 'mCategoriesContainer'", FrameLayout.class);
    // The search button calls onSearch through a debouncing listener, which drops rapid repeated
    // taps.
    view = Finder.VIEW.findRequiredView(source, R.id.button_search, "field 'mButton' and method 'onSearch'");
    target.mButton = view;
    view7f0a0071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearch();
      }
    });
    // container_location has no field of its own; it only routes taps to openLocationPicker, like
    // the map text.
    view = Finder.VIEW.findRequiredView(source, R.id.container_location, "method 'openLocationPicker'");
    view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLocationPicker();
      }
    });
    // Colors are resolved against the source view's context and fill the fields used to stroke and
    // fill the map circle.
    Context context = source.getContext();
    target.primaryColor = ContextCompat.getColor(context, R.color.primary);
    target.primaryAlphaColor = ContextCompat.getColor(context, R.color.primary_alpha);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapText = null;
    target.mPrice = null;
    target.mSort = null;
    target.mCategoryPicker = null;
    target.mScrollView = null;
    target.mDateFilterView = null;
    target.mCategoriesContainer = null;
    target.mButton = null;

    // Removing the listeners stops these views from calling back into the fragment after
    // unbinding.
    view7f0a00f6.setOnClickListener(null);
    view7f0a00f6 = null;
    view7f0a0071.setOnClickListener(null);
    view7f0a0071 = null;
    view7f0a00ab.setOnClickListener(null);
    view7f0a00ab = null;
  }
}
