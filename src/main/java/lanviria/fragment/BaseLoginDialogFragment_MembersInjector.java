/*
 * Assigns the constraint provider used for input validation to a BaseLoginDialogFragment's field.
 */
package lanviria.fragment;

import lanviria.backend.validator.ConstraintProvider;

public final class BaseLoginDialogFragment_MembersInjector {
  public static void injectMConstraintProvider(BaseLoginDialogFragment instance,
      ConstraintProvider mConstraintProvider) {
    instance.mConstraintProvider = mConstraintProvider;
  }
}
