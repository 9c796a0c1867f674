/*
 * Reads shortAnimTime from the source view's resources into the target's animDuration. It keeps no
 * references, so unbind has nothing to clear.
 */
package lanviria.view;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;

import com.mypopsy.android.R;

public class RevealFrameLayout_ViewBinding implements Unbinder {
  @Deprecated
  public RevealFrameLayout_ViewBinding(RevealFrameLayout target, View source) {
    Context context = source.getContext();
    target.animDuration = context.getResources().getInteger(R.integer.shortAnimTime);
  }

  @Override
  public void unbind() {
  }
}
