/*
 * Actions the sell presenter drives on its view: login with a resume callback, step gating,
 * restart, recognition outcome and completion.
 */
package lanviria.ui.sell;

import lanviria.core.Mvp;
import lanviria.core.view.Action;

public interface WizardSellView extends Mvp.View {
    @Action void navigateToLogin(Runnable onLogin);
    @Action void terminate(String title);
    @Action void restartProcess(WizardSellState state);
    @Action void enableMaxWizardStep(NavigatorIndex wizardStep);
    @Action void onTitleRecognized(String s);
    @Action void onTitleRecognizedError(String s);
}
