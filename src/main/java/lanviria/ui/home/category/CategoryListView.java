/*
 * Contract between the category presenter and its screen: a list of categories with a search
 * navigation action, plus a row view that shows a title and an image.
 */
package lanviria.ui.home.category;

import lanviria.backend.SearchQuery;
import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.ui.common.view.ListView;

interface CategoryListView extends ListView<Category> {

    @Action
    void navigateToSearch(SearchQuery searchQuery);

    interface Item extends Mvp.View {
        void setImage(Image image);

        void setTitle(String title);
    }
}
