/*
 * Serializable holder of the form fields, stored in the presenter's saved bundle. One constructor
 * leaves the form empty for a new listing, and the other two copy values from a local record or
 * from a network Annonce.
 */
package lanviria.ui.sell;

import java.io.Serializable;
import java.util.ArrayList;

import lanviria.database.AnnonceDBO;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;

public class ComposerViewState implements Serializable {

    String title;
    String description;
    Price price;
    /**
     * Starts empty, so view.setList never receives null for a new listing.
     */
    ArrayList<Image> images = new ArrayList<>();
    Annonce.Status status;
    Key<Category> category;
    Position position;

    ComposerViewState() {
        // Empty
    }

    ComposerViewState(final AnnonceDBO dbo) {
        title = dbo.title();
        description = dbo.description();
        price = dbo.price();
        // Copying into a new ArrayList gives the state its own list, independent of the one in the
        // record.
        images = new ArrayList<>(dbo.images());
        status = dbo.status();
        category = dbo.category();
        position = dbo.position();
    }

    ComposerViewState(final Annonce annonce) {
        title = annonce.title();
        description = annonce.description();
        price = annonce.price();
        images = new ArrayList<>(annonce.images());
        status = annonce.status();
        category = annonce.category();
        position = annonce.position();
    }

}
