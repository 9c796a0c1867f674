/*
 * Presenter that, once created, pushes the current user and a notification count to MainView. Both
 * flows start from user(). One is delivered on the view scheduler to setUser. The other maps each
 * user to its key, or null when there is no user, and feeds that into GetNotificationsCountUsecase
 * with the injected NotificationDao.
 */
package lanviria.ui.main;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.core.persistence.Bundle;
import lanviria.database.NotificationDao;
import lanviria.models.core.User;
import lanviria.ui.common.presenter.BasePresenter;
import lanviria.ui.dashboard.usecase.GetNotificationsCountUsecase;

import rx.Observable;
import rx.schedulers.Schedulers;

public class MainPresenter extends BasePresenter<MainView> {
    @Inject
    public NotificationDao dao;

    public MainPresenter() {
        super(MainView.class);
        // Field injection fills dao here, and onCreate needs dao to build the use case, so it must
        // happen before onCreate.
        App.get(App.getContext()).component().inject(this);
    }

    @Override public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        add(user().observeOn(viewScheduler)
                .subscribeOn(Schedulers.io())
                .subscribe(this::onUserChange));

        GetNotificationsCountUsecase usecase = new GetNotificationsCountUsecase(dao);
        Observable<String> observable = user().map(u -> u != null ? u.key() : null);
        add(usecase.get(observable).observeOn(viewScheduler).subscribe(view::setNotificationCount));
    }

    private void onUserChange(User u) {
        view.setUser(u);
    }

    public void onNotificationsClick() {
        view.navigateToNotifications();
    }
}
