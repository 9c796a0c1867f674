/*
 * Declares the app events that can be recorded, one method per event, each taking whatever data
 * that event carries. AnalyticsController is the caller shown here: it forwards bus events into
 * these methods. The instance comes from AnalyticsModule's provideAnalytics through its Dagger
 * factory, which rejects a null result.
 */
package lanviria.analytics;

import lanviria.backend.SearchQuery;
import lanviria.conversation.data.remote.ConversationMessage;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.session.Session;
import lanviria.session.SessionManager;

/**
 * API to record things happening in the app.
 */
public interface Analytics {

    void onLogin(Session session);
    void onSignup(User user, SessionManager.LoginMethod method);
    void onLogout(Session session);

    void onMessageSent(ConversationMessage message);
    void onMessageReceived();

    void onSearch(SearchQuery query);

    void onAnnonceViewed(Annonce annonce);
    void onAnnonceCreated(Annonce annonce);
    void onAnnonceUpdated(Annonce annonce);
    /**
     * Sold and deleted listings are reported by Key alone, while viewed, created and updated
     * listings carry the full Annonce.
     */
    void onAnnonceSold(Key<Annonce> key);
    void onAnnonceDeleted(Key<Annonce> annonce);

    void onFavoriteInserted(Annonce annonce);
    void onFavoriteDeleted(Key<Annonce> annonce);
    void onReviewInserted(Key<User> recipient, Review review);

    void onTitleRecognitionUsed(String title);
    void onRelatedListingsUsed(int positon);
    void onReviewReply(Review review);

    void onAccountDeleted();
    void onApplicationFeedback(int rating);

    // Wizard sell metrics.
    void onWizardSellCamera();
    void onWizardSellPrice();
    void onWizardSellCategory();
    void onWizardSellSummary();
}
