package lanviria.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputLayout;
import com.mypopsy.android.R;

/**
 * Views of dialog_update_email: the e-mail field in its input layout, a progress bar and the two
 * buttons. No expressions are bound.
 */
public class DialogUpdateEmailBinding extends ViewDataBinding {
    public final LinearLayout root;
    public final TextInputLayout etInputLayout;
    public final EditText etEmail;
    public final ProgressBar progress;
    public final Button btnOk;
    public final Button btnCancel;

    public DialogUpdateEmailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) root;
        this.etInputLayout = root.findViewById(R.id.et_input_layout);
        this.etEmail = root.findViewById(R.id.et_email);
        this.progress = root.findViewById(R.id.progress);
        this.btnOk = root.findViewById(R.id.btn_ok);
        this.btnCancel = root.findViewById(R.id.btn_cancel);
        setRootTag(root);
    }

    public static DialogUpdateEmailBinding bind(View view, DataBindingComponent bindingComponent) {
        return new DialogUpdateEmailBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
