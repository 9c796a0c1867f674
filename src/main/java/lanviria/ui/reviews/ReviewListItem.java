/*
 * Contract for one row of a review list, filled by ReviewPresenter. It has setters for the
 * review's content and author image, plus calls to open the author's profile, the reply editor or
 * the review editor.
 */
package lanviria.ui.reviews;

import java.net.URI;
import java.util.Date;

import lanviria.core.Mvp;
import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.models.core.User;

interface ReviewListItem extends Mvp.View {

    void setTitle(String title);

    void setDescription(String description);

    void setEditable(boolean editable);

    void setUserImage(URI url);

    void setRating(int rating);

    void setDate(Date date);

    void setReply(String reply, boolean showReply);

    void showUserProfile(Key<User> user);

    void showReplyEditor(Key<Review> review, String reply);

    void showReviewEditor(Key<User> recipient, Review review);

}
