package lanviria.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Holds the reset-password page's views: the progress overlay and the web view. They are set once,
 * by the subclass, from the mapped bindings array.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  public final FrameLayout progress;

  public final WebView webview;

  protected ActivityResetPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout progress, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.webview = webview;
  }

  public static ActivityResetPasswordBinding bind(View view, DataBindingComponent component) {
    return new ActivityResetPasswordBindingImpl(component, view);
  }
}
