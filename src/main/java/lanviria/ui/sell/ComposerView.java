/*
 * Contract that ComposerPresenter drives: the methods marked @State render form values, and the
 * methods marked @Action close the screen or open login.
 */
package lanviria.ui.sell;

import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.ui.common.view.ListView;

public interface ComposerView extends ListView<Image> {
    @State void setTitle(String title);
    @State void setDescription(String description);
    @State void setPrice(Price price);
    /**
     * Receives the arrays emitted by the category use case.
     */
    @State void setCategory(Category[] selectedCategories);
    @State void setPosition(Position country);
    @State void setStatus(Annonce.Status status);
    /**
     * Receives true after a save and false after a delete.
     */
    @Action void terminate(final boolean saved);
    /**
     * The callback is meant to run after a successful login; ComposerPresenter passes a retry of
     * save.
     */
    @Action void navigateToLogin(final Runnable onLoginSuccess);
}
