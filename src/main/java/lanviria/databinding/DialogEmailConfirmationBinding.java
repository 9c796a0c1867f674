package lanviria.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mypopsy.android.R;

public abstract class DialogEmailConfirmationBinding extends ViewDataBinding {
  protected DialogEmailConfirmationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view. The cast
   * relies on the layout producing this binding type.
   */
  public static DialogEmailConfirmationBinding inflate(LayoutInflater inflater,
      DataBindingComponent bindingComponent) {
    return (DialogEmailConfirmationBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_email_confirmation, null, false, bindingComponent);
  }
}
