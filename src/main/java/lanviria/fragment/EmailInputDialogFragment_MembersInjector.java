/*
 * Assigns the session manager and error reporter to an EmailInputDialogFragment's fields, one
 * method for each field, so they are available before validation runs.
 */
package lanviria.fragment;

import lanviria.analytics.ErrorReporter;
import lanviria.session.SessionManager;

public final class EmailInputDialogFragment_MembersInjector {
  public static void injectMSessionManager(EmailInputDialogFragment instance,
      SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }

  public static void injectMErrorReporter(EmailInputDialogFragment instance,
      ErrorReporter mErrorReporter) {
    instance.mErrorReporter = mErrorReporter;
  }
}
