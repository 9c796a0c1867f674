/*
 * Lists what ConversationHeaderPresenter may show in the header: the rating average, the listing's
 * price, title and image, and the user's name and last activity. It also lists where it may send
 * the user: an abuse report, listing details, the profile, or closing the screen.
 */
package lanviria.ui.conversation;

import java.util.Date;

import lanviria.core.Mvp;
import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Price;
import lanviria.models.core.User;

interface HeaderView extends Mvp.View {

    @State void setReviews(float average);
    @State void setPrice(Price price);
    @State void setUsername(String username);
    @State void setTitle(String title);
    @State void setImage(Image image);
    @State void setLastActivity(Date lastActivity);

    @Action void navigateToAbuseReporter(User user);
    @Action void navigateToDetails(Annonce annonce);
    @Action void navigateToProfile(Key<User> userKey);
    @Action void terminate();

}
