/*
 * Assigns the injected error reporter, session manager and constraint provider straight into
 * ForgotPasswordDialogFragment's package-private fields, with one static method per field.
 */
package lanviria.fragment;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.validator.ConstraintProvider;
import lanviria.session.SessionManager;

public final class ForgotPasswordDialogFragment_MembersInjector {
  public static void injectMErrorReporter(ForgotPasswordDialogFragment instance,
      ErrorReporter mErrorReporter) {
    instance.mErrorReporter = mErrorReporter;
  }

  public static void injectMSessionManager(ForgotPasswordDialogFragment instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMConstraintProvider(ForgotPasswordDialogFragment instance,
      ConstraintProvider mConstraintProvider) {
    instance.mConstraintProvider = mConstraintProvider;
  }
}
