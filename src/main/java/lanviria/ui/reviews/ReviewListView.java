/*
 * State setters for the review list beyond the base list: average rating, owner's name and image,
 * and the logged user with an ownership flag.
 */
package lanviria.ui.reviews;

import lanviria.core.view.State;
import lanviria.models.core.Image;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.ui.common.view.ListView;

interface ReviewListView extends ListView<Review> {

    @State
    void setRating(float rating);

    @State
    void setUsername(String username);

    @State
    void setUserImage(Image image);

    @State
    void setLoggedUser(User user, boolean me);
}
