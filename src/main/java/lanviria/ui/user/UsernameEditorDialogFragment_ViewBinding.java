/*
 * Binds the dialog's text_input view into mInputLayout after the base class binds its own views,
 * and clears that field again on unbind.
 */
package lanviria.ui.user;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.ui.common.ProgressInputDialogFragment_ViewBinding;

public class UsernameEditorDialogFragment_ViewBinding<T extends UsernameEditorDialogFragment> extends ProgressInputDialogFragment_ViewBinding<T> {
    private T target;

    public UsernameEditorDialogFragment_ViewBinding(T target, Finder finder, Object source) {
      // Casts source to a View and delegates to the View constructor.
      this(target, (View) source);
    }

    @UiThread
    public UsernameEditorDialogFragment_ViewBinding(T target, View source) {
        super(target, source);

        this.target = target;

        target.mInputLayout = Finder.VIEW.findRequiredViewAsType(source, R.id.text_input, "field 'mInputLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Unbinding works only once: target is nulled here, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInputLayout = null;

        // The base bindings are released after this class clears its own field.
        super.unbind();
    }
}
