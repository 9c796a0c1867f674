/*
 * Gives the app one method per domain event. Each method wraps its arguments in the matching Event
 * object and posts it on the injected Bus. Events such as OnAnnonceDeleted, OnSearch and
 * OnUserFeedback have package-private constructors, so code outside lanviria.bus has to publish
 * them through these methods. Session events come from SessionManager and sell-wizard events from
 * lanviria.selling.events.
 */
package lanviria.bus;

import lanviria.backend.SearchQuery;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.selling.events.OnTitleRecognitionUsed;
import lanviria.selling.events.OnWizardSellCamera;
import lanviria.selling.events.OnWizardSellCategory;
import lanviria.selling.events.OnWizardSellPrice;
import lanviria.selling.events.OnWizardSellSummary;
import lanviria.session.Session;
import lanviria.session.SessionManager;

public class AppEvents {

    private final Bus bus;

    public AppEvents(Bus bus) {
        this.bus = bus;
    }

    public void onAnnonceDeleted(Key<Annonce> annonce) {
        bus.post(new OnAnnonceDeleted(annonce));
    }

    public void onAnnonceSold(Key<Annonce> annonce) {
        bus.post(new OnAnnonceSold(annonce));
    }

    public void onAnnonceUpdated(Annonce annonce) {
        bus.post(new OnAnnonceUpdated(annonce));
    }

    public void onFavoriteInserted(Annonce annonce) {
        bus.post(new OnFavoriteInserted(annonce));
    }

    public void onFavoriteDeleted(Key<Annonce> annonce) {
        bus.post(new OnFavoriteDeleted(annonce));
    }

    public void onAnnonceCreated(Annonce annonce) {
        // Creation is published as OnAnnonceInserted, so subscribers must listen for that type.
        bus.post(new OnAnnonceInserted(annonce));
    }

    public void onAnnonceViewed(Annonce annonce, OnAnnonceViewed.Kind kind) {
        // One method serves both phases; kind carries START or STOP into the event.
        bus.post(new OnAnnonceViewed(annonce, kind));
    }

    /**
     * Session events are nested in SessionManager and the wizard events in lanviria.selling.events,
     * so they live outside this package.
     */
    public void onSignup(User user, SessionManager.LoginMethod signupMethod) {
        bus.post(new SessionManager.OnSignup(user, signupMethod));
    }

    public void onLogin(Session session) {
        // Login and logout both carry the whole Session object, not just a user.
        bus.post(new SessionManager.OnLogin(session));
    }

    public void onLogout(Session session) {
        bus.post(new SessionManager.OnLogout(session));
    }

    public void onSearch(SearchQuery query) {
        bus.post(new OnSearch(query));
    }

    public void onApplicationFeedback(int rating) {
        bus.post(new OnUserFeedback(rating));
    }

    public void onUserUpdated(User user) {
        bus.post(new OnUserUpdated(user));
    }

    public void onReviewInserted(Key<User> seller, Review review) {
        // The seller key becomes the event's recipient field.
        bus.post(new OnReviewInserted(seller, review));
    }

    public void onReviewReply(Review review) {
        bus.post(new OnReviewReply(review));
    }

    public void onWizardSellCamera() {
        // The wizard steps are posted with no data, so subscribers tell them apart only by type.
        bus.post(new OnWizardSellCamera());
    }

    public void onWizardSellPrice() {
        bus.post(new OnWizardSellPrice());
    }

    public void onWizardSellCategory() {
        bus.post(new OnWizardSellCategory());
    }

    public void onWizardSellSummary() {
        bus.post(new OnWizardSellSummary());
    }

    public void onTitleRecognitionUsed(String title) {
        bus.post(new OnTitleRecognitionUsed(title));
    }

    public void onRelatedListingsUsed(int count) {
        bus.post(new OnRelatedListingsUsed(count));
    }

    public void onProfileImageUpdated() {
        bus.post(new OnProfileImageUpdated());
    }
}
