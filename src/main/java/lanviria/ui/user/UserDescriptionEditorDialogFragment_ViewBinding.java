package lanviria.ui.user;

import android.view.View;

import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

import lanviria.ui.common.ProgressInputDialogFragment_ViewBinding;

public class UserDescriptionEditorDialogFragment_ViewBinding extends ProgressInputDialogFragment_ViewBinding {

    private UserDescriptionEditorDialogFragment target;

    public UserDescriptionEditorDialogFragment_ViewBinding(UserDescriptionEditorDialogFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks R.id.text_input or that view is not a TextInputLayout.
        target.mDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'mDescriptionLayout'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        UserDescriptionEditorDialogFragment target = this.target;
        // A second unbind fails here because target was nulled on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mDescriptionLayout = null;

        // Subclass fields are cleared before the superclass releases its own bindings.
        super.unbind();
    }

}
