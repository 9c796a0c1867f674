/*
 * Connects a MessageComposerView's input field, send button and optional profile image, and routes
 * send-button clicks to onSend. Unbinding nulls the fields and detaches the click listener, and it
 * can be done only once.
 */
package lanviria.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import lanviria.widget.BetterImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MessageComposerView_ViewBinding<T extends MessageComposerView> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the send button.
   */
  private View mButtonSendView;

  public MessageComposerView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mInput = finder.findRequiredViewAsType(source, android.R.id.edit, "field 'mInput'", EditText.class);
    View view;
    view = finder.findRequiredView(source, android.R.id.input, "field 'mButtonSend' and method 'onSend'");
    target.mButtonSend = finder.castView(view, android.R.id.input, "field 'mButtonSend'", ImageView.class);
    mButtonSendView = view;
    // The debouncing listener drops rapid repeat clicks, so a burst of taps does not call onSend
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSend();
      }
    });
    // Optional lookup: the profile field is null when the layout has no view with this id.
    target.mProfile = finder.findOptionalViewAsType(source, android.R.id.icon, "field 'mProfile'", BetterImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInput = null;
    target.mButtonSend = null;
    target.mProfile = null;

    // Removing the listener drops its reference to the target view.
    mButtonSendView.setOnClickListener(null);
    mButtonSendView = null;
    this.target = null;
  }
}
