/*
 * Butter Knife binding for the description dialog. After the base class binds its own views, it
 * finds the text_input view as a TextInputLayout and assigns it to mDescriptionLayout. unbind
 * clears that field first and then the base bindings.
 */
package lanviria.ui.user;

import android.view.View;

import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.ui.common.ProgressInputDialogFragment_ViewBinding;

public class UserDescriptionEditorDialogFragment_ViewBinding<T extends UserDescriptionEditorDialogFragment> extends ProgressInputDialogFragment_ViewBinding<T> {

    private T target;

    /**
     * Treats the source as a View and delegates to the View constructor.
     */
    public UserDescriptionEditorDialogFragment_ViewBinding(T target, Finder finder, Object source) {
      this(target, (View) source);
    }

    public UserDescriptionEditorDialogFragment_ViewBinding(T target, View source) {
        super(target, source);

        this.target = target;

        // This lookup fails if the view is absent or is not a TextInputLayout.
        target.mDescriptionLayout = Finder.VIEW.findRequiredViewAsType(source, R.id.text_input, "field 'mDescriptionLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled below, so a second unbind lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDescriptionLayout = null;

        super.unbind();
    }

}
