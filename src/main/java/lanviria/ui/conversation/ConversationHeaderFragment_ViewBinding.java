/*
 * Connects a click on the fragment's custom header view to onToolbarClick through a debounced
 * listener. The view reference is kept so that unbind can remove the listener.
 */
package lanviria.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.facebook.R;

public class ConversationHeaderFragment_ViewBinding<T extends ConversationHeaderFragment> implements Unbinder {
  protected T target;

  private View customView;

  public ConversationHeaderFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this view, so the click binding cannot be
    // skipped without notice.
    view = finder.findRequiredView(source, R.id.custom, "method 'onToolbarClick'");
    customView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToolbarClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one ends by nulling target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    customView.setOnClickListener(null);
    customView = null;

    this.target = null;
  }
}
