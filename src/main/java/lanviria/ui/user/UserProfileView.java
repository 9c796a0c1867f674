/*
 * Callbacks the profile presenter uses to render a user and report results. The displayed-field
 * setters are marked @State, while setFacebook, both terminate methods and showError are marked
 * @Action.
 */
package lanviria.ui.user;

import java.util.Date;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.Key;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.User;

interface UserProfileView extends Mvp.View {

    @State
    void setDate(Date date);

    @State
    void setEmail(String email);

    @State
    void setImage(Image image);

    @State
    void setDescription(String description);

    @State
    void setUsername(String username);

    @State
    void setOwnerMode(boolean ownerMode);

    @State
    void setPosition(Position position);

    @Action
    void setFacebook(User.Facebook facebook);

    @State
    void setLastActivity(Date lastActivity);

    @Action
    void terminate();

    /**
     * The presenter calls this from onError when the profile stream fails, and calls the
     * no-argument terminate after deleting the account.
     */
    @Action
    void terminate(Throwable e);

    /**
     * The presenter passes the user's username as pseudo.
     */
    @State
    void setReportData(String pseudo, Key<User> userKey);

    @Action
    void showError(Throwable error);
}
