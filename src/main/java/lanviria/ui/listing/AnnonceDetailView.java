/*
 * Contract the presenter drives for the listing detail screen. Methods marked @State carry values
 * to display, and methods marked @Action are one-off commands such as navigation, login prompts or
 * closing the screen.
 */
package lanviria.ui.listing;

import android.location.Address;

import java.net.URI;
import java.util.Date;
import java.util.List;

import lanviria.core.view.Action;
import lanviria.core.view.State;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Image;
import lanviria.models.core.Position;
import lanviria.models.core.Price;
import lanviria.models.core.Searchable;
import lanviria.models.core.User;
import lanviria.ui.common.view.LceView;

interface AnnonceDetailView extends LceView {

    @State void setStatus(Annonce.Status status);

    @State void setImages(Image[] images);

    @State void setTitle(String title);

    @State void setDescription(String description);

    @State void setUser(User user, Image myImage);

    @State void setPrice(Price price);

    @State void setDate(Date date);

    /**
     * Receives the listing's stored coordinates when it is bound; the Address overload below
     * receives the geocoded result later, if geocoding succeeds.
     */
    @State void setPosition(Position position);

    @State void setLikes(int likes);

    @State void setViews(int views);

    @State void setFavorite(boolean isFavorite);

    @State void setContentUrl(URI uri);

    @State void setRating(float rating);

    @Action void setTags(List<Searchable> searchables);

    void setPosition(Address address);

    @Action void setOwnerView(boolean isTheLoggedUserTheOwner);

    @State void setLogged(boolean isLogged);

    @Action void navigateToEditor(long annonceId);

    @Action void terminateBecauseDeleted();

    /**
     * The presenter passes null when it closes the screen after a status change, and the throwable
     * when it closes after an error.
     */
    @Action void terminate(Throwable e);

    /**
     * The callback is the presenter action that needed a login, so the action can be retried once
     * login succeeds.
     */
    @Action void navigateToLogin(Runnable onLogin);

    @Action void navigateToReporter(String title, URI contentUrl);

    @Action void navigateToConversation(String mConversationId);

    @Action void navigateToProfile(Key<User> key);

    @Action void showRelatedListingsIfAny(Annonce annonce);
}
