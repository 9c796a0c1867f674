package lanviria.ui.sell;

import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Price;

/**
 * Interface that lists the callbacks that
 * can be executed by Fragment when navigating
 * on the wizard
 */

public interface WizardSellNavigatorListener {

    void onPriceSelected(Price price);

    void onCategorySelected(Category category);

    /**
     * Called on every title edit and once more just before submission.
     */
    void onTitleSelected(String title);

    void onImageAdded(Image imageUri);

    void onImageRemoved();

    void onAnnonceSubmission();


}
