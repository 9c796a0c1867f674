/*
 * Connects an EditListingFragment's views to its click handlers through ButterKnife, fills two
 * colour fields on the fragment, and removes that wiring again in unbind. The constructor looks up
 * five required views in the source view. Each gets a debounced listener: one goes to
 * onValidateClick, two go to onLocationClicked, and two go to onCategoryClick, which also receives
 * the clicked view. unbind can succeed only once per binding.
 */
package lanviria.ui.sell;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class EditListingFragment_ViewBinding<T extends EditListingFragment> implements Unbinder {
  private T target;

  private View btnSell;

  private View containerLocation;

  private View mapText;

  private View containerCategory;

  private View containerChips;

  /**
   * The Finder argument is ignored, and source is cast straight to View, so this entry point only
   * works when the source is a View.
   */
  public EditListingFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  public EditListingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the handler in that error message.
    btnSell = Finder.VIEW.findRequiredView(source, R.id.btn_sell, "method 'onValidateClick'");
    btnSell.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValidateClick();
      }
    });
    containerLocation = Finder.VIEW.findRequiredView(source, R.id.container_location, "method 'onLocationClicked'");
    containerLocation.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    // The map text and the location container both lead to onLocationClicked, so tapping either
    // opens the same flow.
    mapText = Finder.VIEW.findRequiredView(source, R.id.map_text, "method 'onLocationClicked'");
    mapText.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
      }
    });
    containerCategory = Finder.VIEW.findRequiredView(source, R.id.container_category, "method 'onCategoryClick'");
    containerCategory.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed along so the fragment can tell container_category apart from
        // container_chips.
        target.onCategoryClick(p0);
      }
    });
    containerChips = Finder.VIEW.findRequiredView(source, R.id.container_chips, "method 'onCategoryClick'");
    containerChips.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick(p0);
      }
    });

    // Both colours are resolved once, from the source view's context, and written directly into
    // the fragment's fields.
    Context context = source.getContext();
    target.primaryAlphaColor = ContextCompat.getColor(context, R.color.primary_alpha);
    target.primaryColor = ContextCompat.getColor(context, R.color.primary);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each listener drops the anonymous listeners, and with them their captured reference
    // to the fragment.
    btnSell.setOnClickListener(null);
    btnSell = null;
    containerLocation.setOnClickListener(null);
    containerLocation = null;
    mapText.setOnClickListener(null);
    mapText = null;
    containerCategory.setOnClickListener(null);
    containerCategory = null;
    containerChips.setOnClickListener(null);
    containerChips = null;
  }
}
