/*
 * View contract for the signed-out header, exposing login and help navigation as actions.
 */
package lanviria.ui.dashboard;

import lanviria.core.Mvp;
import lanviria.core.view.Action;

interface UnLoggedHeaderView extends Mvp.View {
    @Action void navigateToLogin();
    @Action void navigateToHelp();
}
