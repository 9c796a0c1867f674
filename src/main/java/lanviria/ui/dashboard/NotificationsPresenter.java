/*
 * Shows a user's notifications as a cursor-backed list and clears them on request. On create with
 * a user, the view moves to LOADING and a query for that user's notifications starts; each
 * resulting cursor is handed, on the view scheduler, to the CursorManager. Without a user, the
 * view goes straight to EMPTY. The CursorManager is also told when the view attaches and when the
 * presenter is destroyed, each time after the base class has handled it.
 */
package lanviria.ui.dashboard;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.database.NotificationDBO;
import lanviria.database.NotificationDao;
import lanviria.database.NotificationRepository;
import lanviria.models.core.User;
import lanviria.ui.common.CursorManager;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.common.view.CursorView;
import lanviria.ui.common.view.LceView;
import lanviria.ui.dashboard.usecase.GetNotificationsUsecase;
import lanviria.util.rxjava.ViewScheduler;

import rx.Observable;

public class NotificationsPresenter extends BasePresenter<NotificationsView> {

    @Inject NotificationDao dao;
    @Inject NotificationRepository repository;
    @Inject ViewScheduler viewScheduler;

    private final CursorManager<NotificationDBO> cursorManager;

    private User user;

    NotificationsPresenter(User user) {
        super(NotificationsView.class);
        this.user = user;
        // The manager receives the view field, cast to a raw CursorView, as it stands at this
        // point in the constructor.
        this.cursorManager = new CursorManager<>(this, (CursorView) view);
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (user != null) {
            view.setContentStatus(LceView.Status.LOADING);
            // The key is wrapped in a one-item Observable because the use case takes a stream of
            // keys; errors go to onError with a tag naming this call.
            add(new GetNotificationsUsecase(dao).get(Observable.just(user.key()))
                    .observeOn(viewScheduler)
                    .subscribe(cursorManager::setCursor, e -> onError("NotificationsPresenter GetNotificationsUsecase ", e)));
        } else {
            view.setContentStatus(LceView.Status.EMPTY);
        }
    }

    @Override
    protected void onViewAttached() {
        super.onViewAttached();
        this.cursorManager.onViewAttached();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.cursorManager.onDestroy();
    }

    void onClearAllClick() {
        if (user != null) {
            // With no user, nothing is dismissed.
            repository.dismiss(user.key());
        }
    }
}
