/*
 * Contract between the logged-in header presenter and its fragment: State setters fill the name,
 * subtitle, photo, rating and upload error, while Action methods open help, logout or a user's
 * profile.
 */
package lanviria.ui.dashboard;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.Key;
import lanviria.models.core.User;

interface LoggedHeaderView extends Mvp.View {

    @State
    void setUserName(String name);

    @State
    void setSubtitle(String subtitle);

    @State
    void setUserImage(String uri);

    @State
    void showUploadError(Throwable error);

    @State
    void setReviewsRating(float rating);

    @Action
    void navigateToHelp();

    @Action
    void navigateToLogout();

    @Action
    void navigateToProfile(Key<User> userId);
}
