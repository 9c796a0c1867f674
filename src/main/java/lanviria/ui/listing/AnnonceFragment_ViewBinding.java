/*
 * Attaches the fragment's views, click handlers, colors, dimensions and quick-message strings by
 * assigning them to the fragment's fields. The profile image and the more-info button are
 * optional: listeners are added only when they exist in the layout. The location text is required.
 * unbind reverses the wiring and can only run once.
 */
package lanviria.ui.listing;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;
import com.mypopsy.widget.SlidingUpPaneLayout;

public class AnnonceFragment_ViewBinding<T extends AnnonceFragment> implements Unbinder {
  private T target;

  private View imgProfileView;

  private View btnMoreInfoView;

  private View txtLocationView;

  /**
   * The Finder and Resources arguments are not used; the source is cast to View and passed to the
   * main constructor.
   */
  public AnnonceFragment_ViewBinding(T target, Finder finder, Object source, Resources res) {
    this(target, (View) source);
  }

  @UiThread
  public AnnonceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The sliding layout is optional, so the fragment field may be null for layouts without it.
    target.mSlidingLayout = Finder.VIEW.findOptionalViewAsType(source, R.id.slidinglayout, "field 'mSlidingLayout'", SlidingUpPaneLayout.class);
    View view;
    view = source.findViewById(R.id.img_profile);
    if (view != null) {
      imgProfileView = view;
      // Debounced listeners keep rapid repeated taps from triggering the fragment's handler more
      // than once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabClick();
        }
      });
    }
    view = source.findViewById(R.id.btn_more_info);
    if (view != null) {
      btnMoreInfoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onBtnMoreClick();
        }
      });
    }
    // findRequiredView throws if the layout lacks txt_location, so binding fails early instead of
    // leaving a null view.
    view = Finder.VIEW.findRequiredView(source, R.id.txt_location, "method 'onMapClick'");
    txtLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMapClick();
      }
    });
    // These resources are read once, at bind time, from the source view's context.
    target.mQuickAnnonceMessages = source.getContext().getResources().getStringArray(R.array.quick_annonce_messages);
    target.primaryColor = ContextCompat.getColor(source.getContext(), R.color.primary);
    target.primaryAlphaColor = ContextCompat.getColor(source.getContext(), R.color.primary_alpha);
    target.mSpacingMicro = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_micro);
    target.mSpacingMedium = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_medium);
    target.mSpacingSmall = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_small);
    target.mSpacingLarge = source.getContext().getResources().getDimensionPixelSize(R.dimen.spacing_large);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first means a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlidingLayout = null;

    if (imgProfileView != null) {
      imgProfileView.setOnClickListener(null);
      imgProfileView = null;
    }
    if (btnMoreInfoView != null) {
      btnMoreInfoView.setOnClickListener(null);
      btnMoreInfoView = null;
    }
    // The constructor always sets txtLocationView, so it needs no null check, unlike the two
    // optional views.
    txtLocationView.setOnClickListener(null);
    txtLocationView = null;
  }
}
