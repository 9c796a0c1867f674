/*
 * Butter Knife binding that finds the dialog's rating bar and two input layouts in the inflated
 * view, assigns them to the fragment's fields, and clears them on unbind. Bindings of the parent
 * dialog are handled by the superclass constructor and unbind.
 */
package lanviria.ui.reviews;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import com.mypopsy.simpleratingbar.StarRatingBar;

import lanviria.ui.common.ProgressInputDialogFragment_ViewBinding;

public class ReviewEditorDialogFragment_ViewBinding<T extends ReviewEditorDialogFragment> extends ProgressInputDialogFragment_ViewBinding<T> {
  private T target;

  /**
   * Ignores the finder and treats the source object as the root View.
   */
  public ReviewEditorDialogFragment_ViewBinding(T target, Finder finder, Object source) {
    this(target, (View) source);
  }

  public ReviewEditorDialogFragment_ViewBinding(T target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing view or a view of the wrong type makes
    // findRequiredViewAsType throw, naming the field in the message.
    target.mRatingBarView = Finder.VIEW.findRequiredViewAsType(source, R.id.rating, "field 'mRatingBarView'", StarRatingBar.class);
    target.mTitleLayout = Finder.VIEW.findRequiredViewAsType(source, R.id.text_input_title, "field 'mTitleLayout'", TextInputLayout.class);
    target.mDescriptionLayout = Finder.VIEW.findRequiredViewAsType(source, R.id.text_input, "field 'mDescriptionLayout'", TextInputLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected. Nulling target before clearing makes this check work and drops
    // the reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRatingBarView = null;
    target.mTitleLayout = null;
    target.mDescriptionLayout = null;

    // This class's fields are cleared before the superclass releases its own bindings.
    super.unbind();
  }
}
