/*
 * Listens on the app's event bus and turns each received event into the matching Analytics call,
 * passing the event's payload fields as arguments. The constructor registers the instance with the
 * bus, so events reach it once it is built; no unregister call appears here. The bus picks each
 * @Subscribe method by its single parameter type, so a new event type needs a new method with that
 * parameter.
 */
package lanviria.analytics;

import org.greenrobot.eventbus.Subscribe;

import lanviria.app.Service;
import lanviria.bus.Bus;
import lanviria.bus.OnAnnonceDeleted;
import lanviria.bus.OnAnnonceInserted;
import lanviria.bus.OnAnnonceSold;
import lanviria.bus.OnAnnonceUpdated;
import lanviria.bus.OnAnnonceViewed;
import lanviria.bus.OnFavoriteDeleted;
import lanviria.bus.OnFavoriteInserted;
import lanviria.bus.OnRelatedListingsUsed;
import lanviria.bus.OnReviewInserted;
import lanviria.bus.OnReviewReply;
import lanviria.bus.OnSearch;
import lanviria.bus.OnUserFeedback;
import lanviria.conversation.bus.OnMessageReceived;
import lanviria.conversation.bus.OnMessageSent;
import lanviria.selling.events.OnTitleRecognitionUsed;
import lanviria.selling.events.OnWizardSellCamera;
import lanviria.selling.events.OnWizardSellCategory;
import lanviria.selling.events.OnWizardSellPrice;
import lanviria.selling.events.OnWizardSellSummary;
import lanviria.session.SessionManager;

/**
 * Bridge to bus and analytics calls.
 */
public class AnalyticsController implements Service {

    /**
     * Receives every forwarded event; set once by the constructor and never reassigned.
     */
    private final Analytics analytics;

    AnalyticsController(Analytics analytics, Bus bus) {
        this.analytics = analytics;
        // Registering only after the field is assigned means any delivery that follows
        // registration finds analytics set.
        bus.register(this);
    }

    @Subscribe
    public void onMessageSent(OnMessageSent event) {
        analytics.onMessageSent(event.getMessage());
    }

    @Subscribe
    public void onSearch(OnSearch event) {
        analytics.onSearch(event.query);
    }

    @Subscribe
    public void onUserFeedback(OnUserFeedback event) {
        analytics.onApplicationFeedback(event.rating);
    }

    @Subscribe
    public void onAnnonceCreated(OnAnnonceInserted event) {
        analytics.onAnnonceCreated(event.annonce);
    }

    @Subscribe
    public void onAnnonceViewed(OnAnnonceViewed event) {
        // Only the START kind of OnAnnonceViewed is recorded; events of any other kind are ignored
        // here.
        if (event.kind == OnAnnonceViewed.Kind.START) {
            analytics.onAnnonceViewed(event.annonce);
        }
    }

    @Subscribe
    public void onAnnonceDeleted(OnAnnonceDeleted event) {
        analytics.onAnnonceDeleted(event.annonce);
    }

    @Subscribe
    public void onAnnonceSold(OnAnnonceSold event) {
        analytics.onAnnonceSold(event.annonce);
    }

    @Subscribe
    public void onAnnonceUpdated(OnAnnonceUpdated event) {
        analytics.onAnnonceUpdated(event.annonce);
    }

    @Subscribe
    public void onMessageReceived(OnMessageReceived event) {
        // The event's content is not passed on; only the fact that a message arrived is recorded.
        analytics.onMessageReceived();
    }

    @Subscribe
    public void onFavoriteInserted(OnFavoriteInserted event) {
        analytics.onFavoriteInserted(event.annonce);
    }

    @Subscribe
    public void onFavoriteDeleted(OnFavoriteDeleted event) {
        analytics.onFavoriteDeleted(event.annonce);
    }

    @Subscribe
    public void onLogin(SessionManager.OnLogin event) {
        analytics.onLogin(event.session);
    }

    @Subscribe
    public void onLogout(SessionManager.OnLogout event) {
        analytics.onLogout(event.session);
    }

    @Subscribe
    public void onSignup(SessionManager.OnSignup event) {
        analytics.onSignup(event.user, event.method);
    }

    @Subscribe
    public void onReviewInserted(OnReviewInserted event) {
        analytics.onReviewInserted(event.recipient, event.review);
    }

    @Subscribe
    public void onReviewReplied(OnReviewReply event) {
        analytics.onReviewReply(event.review);
    }

    // Metrics wizard sell.
    @Subscribe
    public void onWizardSellCamera(OnWizardSellCamera event) {
        analytics.onWizardSellCamera();
    }

    @Subscribe
    public void onWizardSellPrice(OnWizardSellPrice event) {
        analytics.onWizardSellPrice();
    }

    @Subscribe
    public void onWizardSellCategory(OnWizardSellCategory event) {
        analytics.onWizardSellCategory();
    }

    @Subscribe
    public void onWizardSellSummary(OnWizardSellSummary event) {
        analytics.onWizardSellSummary();
    }

    @Subscribe
    public void onRecognitionUsed(OnTitleRecognitionUsed event) {
        analytics.onTitleRecognitionUsed(event.getTitle());
    }

    @Subscribe
    public void onRelatedListingsUsed(OnRelatedListingsUsed event) {
        // Passes the event's count field as the single int argument of onRelatedListingsUsed.
        analytics.onRelatedListingsUsed(event.count);
    }

    public void onAccountDeleted() {
        analytics.onAccountDeleted();
    }
}
