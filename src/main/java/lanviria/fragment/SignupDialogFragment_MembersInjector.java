/*
 * Writes the injected mSessionManager into its package-visible field on a SignupDialogFragment.
 */
package lanviria.fragment;

import lanviria.session.SessionManager;

public final class SignupDialogFragment_MembersInjector {
  public static void injectMSessionManager(
      SignupDialogFragment instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
