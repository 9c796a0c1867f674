/*
 * Writes each injected dependency of a LoginDialogFragment straight into its package-visible
 * field, using one static method per field.
 */
package lanviria.fragment;

import lanviria.session.SessionManager;
import lanviria.usecases.FacebookLoginUsecase;

public final class LoginDialogFragment_MembersInjector {
  public static void injectMFacebookLoginUsecase(
      LoginDialogFragment instance, FacebookLoginUsecase mFacebookLoginUsecase) {
    instance.mFacebookLoginUsecase = mFacebookLoginUsecase;
  }

  public static void injectMSessionManager(
      LoginDialogFragment instance, SessionManager mSessionManager) {
    instance.mSessionManager = mSessionManager;
  }
}
