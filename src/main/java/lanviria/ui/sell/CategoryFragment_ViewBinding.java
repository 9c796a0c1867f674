/*
 * Finds the next, more and try-again buttons in the source and routes their clicks to the
 * fragment's handlers through DebouncingOnClickListener. Each view is kept so unbind can detach
 * its listener and drop the reference. The superclass handles the base fragment's bindings first
 * in both directions.
 */
package lanviria.ui.sell;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> extends WizardSellBaseFragment_ViewBinding<T> {
  /**
   * btn_next, kept for unbind.
   */
  private View view2131296327;

  /**
   * btn_more, kept for unbind.
   */
  private View view2131296325;

  /**
   * btn_try_again, kept for unbind.
   */
  private View view2131296333;

  public CategoryFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView fails when the id is absent; the text names the handler that needed the
    // view.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onBtnNextClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnNextClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_more, "method 'onBtnMoreClick'");
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnMoreClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_try_again, "method 'onTryAgainClick'");
    view2131296333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the try-again handler receives the clicked view.
        target.onTryAgainClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    super.unbind();

    view2131296327.setOnClickListener(null);
    view2131296327 = null;
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296333.setOnClickListener(null);
    view2131296333 = null;
  }
}
