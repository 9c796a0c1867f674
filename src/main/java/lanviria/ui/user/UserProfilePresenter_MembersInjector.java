/*
 * Static setters that write each injected dependency of UserProfilePresenter straight into its
 * package-visible field. They do no checks, so a null argument leaves the field null, and each
 * setter touches exactly one field.
 */
package lanviria.ui.user;

import lanviria.session.SessionManager;
import lanviria.ui.user.usecase.DeleteAccountUsecase;
import lanviria.ui.user.usecase.UpdateProfileImageUsecase;

public final class UserProfilePresenter_MembersInjector {
    public static void injectSessionManager(UserProfilePresenter instance, SessionManager sessionManager) {
        instance.sessionManager = sessionManager;
    }

    public static void injectDeleteAccountUsecase(UserProfilePresenter instance, DeleteAccountUsecase deleteAccountUsecase) {
        instance.deleteAccountUsecase = deleteAccountUsecase;
    }

    public static void injectUpdateProfileImageUsecase(UserProfilePresenter instance, UpdateProfileImageUsecase updateProfileImageUsecase) {
        instance.updateProfileImageUsecase = updateProfileImageUsecase;
    }
}
