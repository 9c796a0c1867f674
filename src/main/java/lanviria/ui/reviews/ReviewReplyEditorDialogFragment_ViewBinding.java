package lanviria.ui.reviews;

import android.view.View;
import androidx.annotation.UiThread;
import butterknife.internal.Finder;
import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;
import lanviria.ui.common.ProgressInputDialogFragment_ViewBinding;

/**
 * Binds the reply's input layout on top of the parent dialog's bindings.
 */
public class ReviewReplyEditorDialogFragment_ViewBinding<T extends ReviewReplyEditorDialogFragment> extends ProgressInputDialogFragment_ViewBinding<T> {
    private T target;

    public ReviewReplyEditorDialogFragment_ViewBinding(T target, Finder finder, Object source) {
      this(target, (View) source);
    }

    @UiThread
    public ReviewReplyEditorDialogFragment_ViewBinding(T target, View source) {
        super(target, source);

        this.target = target;

        target.mInputLayout = Finder.VIEW.findRequiredViewAsType(source, R.id.text_input, "field 'mInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputLayout = null;

        super.unbind();
    }
}
