/*
 * Contract that MainPresenter drives: two @State setters for count and user, and one @Action to
 * open notifications.
 */
package lanviria.ui.main;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.core.User;

public interface MainView extends Mvp.View {
    @State
    void setNotificationCount(long count);

    @State
    void setUser(User u);

    @Action
    void navigateToNotifications();

}
