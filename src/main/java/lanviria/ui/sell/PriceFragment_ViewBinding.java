/*
 * Wires the price keypad of a PriceFragment to its handler methods, and later undoes that wiring.
 * The constructor first lets the superclass binding do its part. It then looks up each required
 * button in source, keeps it in a field, and sets a debounced click listener that forwards to the
 * target. The twelve digit, double-zero and comma keys all share onNumberClick, which gets the
 * clicked view as its only way to tell keys apart. Backspace gets both a click and a long-click
 * handler, and next calls onNextClick; unbind clears every listener and drops each view reference.
 */
package lanviria.ui.sell;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mypopsy.android.R;

public class PriceFragment_ViewBinding<T extends PriceFragment> extends WizardSellBaseFragment_ViewBinding<T> {
  /**
   * Each field keeps one found button so that unbind can detach its listeners; it is non-null from
   * the end of the constructor until unbind runs.
   */
  private View view2131296308;
  private View view2131296309;
  private View view2131296310;
  private View view2131296311;
  private View view2131296312;
  private View view2131296313;
  private View view2131296314;
  private View view2131296315;
  private View view2131296316;
  private View view2131296306;
  private View view2131296307;
  private View view2131296319;
  private View view2131296317;
  private View view2131296327;

  public PriceFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // findRequiredView throws if the layout has no view with this id, and the description string
    // goes into the message to name the method that needed it.
    view = finder.findRequiredView(source, R.id.btn_1, "method 'onNumberClick'");
    view2131296308 = view;
    // DebouncingOnClickListener ignores a further click that arrives before its re-enable message
    // has run on the main thread, so two clicks delivered back to back give one onNumberClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_2, "method 'onNumberClick'");
    view2131296309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_3, "method 'onNumberClick'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_4, "method 'onNumberClick'");
    view2131296311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_5, "method 'onNumberClick'");
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_6, "method 'onNumberClick'");
    view2131296313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_7, "method 'onNumberClick'");
    view2131296314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_8, "method 'onNumberClick'");
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_9, "method 'onNumberClick'");
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_0, "method 'onNumberClick'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    // btn_00 is wired exactly like the single digits, so any difference between entering 0 and 00
    // is up to onNumberClick.
    view = finder.findRequiredView(source, R.id.btn_00, "method 'onNumberClick'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    // The comma also goes to onNumberClick rather than to its own method, so decimal-separator
    // handling lives in that same handler.
    view = finder.findRequiredView(source, R.id.btn_comma, "method 'onNumberClick'");
    view2131296319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNumberClick(p0);
      }
    });
    // The description names both methods because this one view drives two handlers; a missing id
    // fails both bindings at once.
    view = finder.findRequiredView(source, R.id.btn_backspace, "method 'onBackspaceClick' and method 'onBackspaceLongClick'");
    view2131296317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackspaceClick();
      }
    });
    // Unlike the clicks, this listener is not debounced. Its return value goes straight back to
    // Android: true consumes the press, while false lets the click listener also fire when the
    // finger lifts, which would add an onBackspaceClick call after the long press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onBackspaceLongClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onNextClick'");
    view2131296327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  /**
   * Must run at most once after the constructor, because the fields are nulled here and a second
   * call would throw NullPointerException on the first listener reset.
   */
  @Override
  public void unbind() {
    super.unbind();

    // Clearing the listener detaches the anonymous class that holds target, so the view stops
    // referencing the fragment; nulling the field then releases the view from this binding.
    this.view2131296308.setOnClickListener(null);
    this.view2131296308 = null;
    this.view2131296309.setOnClickListener(null);
    this.view2131296309 = null;
    this.view2131296310.setOnClickListener(null);
    this.view2131296310 = null;
    this.view2131296311.setOnClickListener(null);
    this.view2131296311 = null;
    this.view2131296312.setOnClickListener(null);
    this.view2131296312 = null;
    this.view2131296313.setOnClickListener(null);
    this.view2131296313 = null;
    this.view2131296314.setOnClickListener(null);
    this.view2131296314 = null;
    this.view2131296315.setOnClickListener(null);
    this.view2131296315 = null;
    this.view2131296316.setOnClickListener(null);
    this.view2131296316 = null;
    this.view2131296306.setOnClickListener(null);
    this.view2131296306 = null;
    this.view2131296307.setOnClickListener(null);
    this.view2131296307 = null;
    this.view2131296319.setOnClickListener(null);
    this.view2131296319 = null;
    // Backspace is the only view that was given two listeners, so its long-click listener must be
    // cleared too.
    this.view2131296317.setOnClickListener(null);
    this.view2131296317.setOnLongClickListener(null);
    this.view2131296317 = null;
    this.view2131296327.setOnClickListener(null);
    this.view2131296327 = null;
  }
}
