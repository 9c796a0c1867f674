/*
 * Writes the injected UploadApi straight into UserUpdatePresenter's package-visible uploadApi
 * field.
 */
package lanviria.ui.user;

import lanviria.api.UploadApi;

public final class UserUpdatePresenter_MembersInjector {
    public static void injectUploadApi(UserUpdatePresenter instance, UploadApi uploadApi) {
        instance.uploadApi = uploadApi;
    }
}
