/*
 * Drives one notification row: present copies a notification into the row view, a click marks it
 * read if needed and then opens its link, and a swipe dismisses it through the repository.
 */
package lanviria.ui.dashboard;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.core.SimplePresenter;
import lanviria.database.NotificationDBO;
import lanviria.database.NotificationRepository;
import lanviria.ui.common.presenter.ListItemPresenter;

public class NotificationPresenter extends SimplePresenter<NotificationView>
        implements ListItemPresenter<NotificationDBO, NotificationView> {

    @Inject
    NotificationRepository repository;

    private NotificationDBO notification;

    NotificationPresenter() {
        // Fills the repository field from the app component; the field stays null until this runs.
        App.get(App.getContext()).component().inject(this);
    }

    public void present(NotificationDBO notification) {
        this.notification = notification;
        view.setTitle(notification.title());
        view.setDescription(notification.content());
        view.setImage(notification.image());
        view.setIcon(notification.icon());
        view.setDate(notification.created());
        view.setRead(notification.isRead());
        // Narrowed to int for the view, which hides its rating bar for 0 or less.
        view.setRating((int) notification.rating());
    }

    @Override
    public void onClick() {
        if(!notification.isRead()) {
            repository.read(notification.id());
        }
        view.navigateToNotification(notification.uri());
    }

    void onDismiss() {
        repository.dismiss(notification.id());
    }
}
