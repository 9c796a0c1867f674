/*
 * Presenter for the signed-out header: it runs injection on construction and turns login and help
 * clicks into the matching view navigation calls.
 */
package lanviria.ui.dashboard;

import lanviria.app.App;
import lanviria.ui.common.presenter.BasePresenter;

public class NotificationsUnLoggedHeaderPresenter extends BasePresenter<UnLoggedHeaderView> {

    NotificationsUnLoggedHeaderPresenter() {
        super(UnLoggedHeaderView.class);
        App.get(App.getContext()).component().inject(this);
    }

    void onLoginClick() {
        this.view.navigateToLogin();
    }

    void onHelpClick() {
        this.view.navigateToHelp();
    }
}
