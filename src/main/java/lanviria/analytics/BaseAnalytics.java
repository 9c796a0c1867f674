/*
 * Turns each Analytics callback into an event name plus a flat map of string keys to values, and
 * passes both to the abstract onEvent that each subclass implements for one backend. Listing
 * payloads come from from(Annonce) and user payloads from from(User), so callbacks about the same
 * kind of object send the same keys. Callbacks with nothing to report pass a null map rather than
 * an empty one, so every onEvent implementation must accept null properties. Subclasses only
 * decide how a name and map are delivered; which keys and names exist is fixed here.
 */
package lanviria.analytics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import lanviria.backend.SearchQuery;
import lanviria.conversation.data.remote.ConversationMessage;
import com.neovisionaries.i18n.CountryCode;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.Category;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.session.Session;
import lanviria.session.SessionManager;

abstract class BaseAnalytics implements Analytics {
	@Override
	public void onSearch(SearchQuery searchQuery) {
		final Map<String, Object> properties = new HashMap<>();
		final Key<Category> cat = searchQuery.category();
		// The category is optional in a query; when it is absent the key is left out entirely
		// instead of being stored with a null value.
		if (cat != null) {
			properties.put("item_category", cat.name());
		}
		// Stored even when the text is null, so backends receive a null value under this key and
		// must cope with it.
		properties.put("search_term", searchQuery.text());
		final CountryCode country = searchQuery.country();
		// Converted to the two-letter ISO 3166 code, so a query for France sends "FR".
		if (country != null) {
			properties.put("search_country", country.getAlpha2());
		}

		onEvent("search", properties);
	}

	@Override
	public void onAnnonceDeleted(Key<Annonce> annonceKey) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", annonceKey.name());
		onEvent("annonce_delete", properties);
	}

	@Override
	public void onAnnonceSold(Key<Annonce> annonce) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", annonce.name());
		onEvent("annonce_sold", properties);
	}

	@Override
	public void onAnnonceUpdated(Annonce annonce) {
		onEvent("annonce_update", from(annonce));
	}

	@Override
	public void onFavoriteInserted(Annonce annonce) {
		onEvent("favorite_insert", from(annonce));
	}

	@Override
	public void onFavoriteDeleted(Key<Annonce> annonce) {
		// The key argument is not read; this event always goes out with no properties.
		onEvent("favorite_delete", null);
	}

	@Override
	public void onApplicationFeedback(int score) {
		final Map<String, Object> props = new HashMap<>();
		props.put("score", score);
		onEvent("user_feedback", props);
	}

	@Override
	public void onAnnonceCreated(Annonce annonce) {
		onEvent("annonce_insert", from(annonce));
	}

	@Override
	public void onAnnonceViewed(Annonce annonce) {
		onEvent("annonce_view", from(annonce));
	}

	@Override
	public void onReviewInserted(Key<User> user, Review review) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", review.key().name());
		properties.put("message", review.description());
		properties.put("score", review.rating());
		// Uses String.valueOf on the Key rather than name(), so the value is the Key's toString
		// form and becomes the text "null" when no key is given.
		properties.put("recipient", String.valueOf(user));

		onEvent("review_insert", properties);
	}

	@Override
	public void onReviewReply(Review review) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", review.key().name());
		properties.put("message", review.reply());
		properties.put("score", review.rating());
		// For a reply the recipient is the review's author, whereas for an inserted review it is
		// the reviewed user passed in.
		properties.put("recipient", review.author().name());

		onEvent("review_reply", properties);
	}

	@Override
	public void onMessageSent(ConversationMessage message) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", message.getKey().name());
		properties.put("message", message.getMessage());
		properties.put("conversation_id", message.getConversationKey().name());

		onEvent("messages_insert", properties);
	}

	@Override
	public void onLogin(Session session) {
		// from(User) returns null for a session without a user, so the event is then sent with no
		// properties.
		onEvent("login", from(session.getUser()));
	}

	@Override
	public void onLogout(Session session) {
		onEvent("logout", from(session.getUser()));
	}

	@Override
	public void onSignup(User user, SessionManager.LoginMethod loginMethod) {
		// Lowercasing with Locale.ENGLISH keeps the event name stable on devices whose locale has
		// different casing rules; a constant named EMAIL gives "signup_email".
		onEvent("signup_" + loginMethod.name().toLowerCase(Locale.ENGLISH), from(user));
	}

	@Override
	public void onMessageReceived() {
		onEvent("message_receive", null);
	}

	@Override
	public void onWizardSellCamera() {
		onEvent("wizard_sell_camera", null);
	}

	@Override
	public void onWizardSellPrice() {
		onEvent("wizard_sell_price", null);
	}

	@Override
	public void onWizardSellCategory() {
		onEvent("wizard_sell_category", null);
	}

	@Override
	public void onWizardSellSummary() {
		onEvent("wizard_sell_summary", null);
	}

	@Override
	public void onTitleRecognitionUsed(String annonceTitle) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("item_name", annonceTitle);
		onEvent("recognition_title_used", properties);
	}

	@Override
	public void onRelatedListingsUsed(int size) {
		final Map<String, Object> properties = new HashMap<>();
		properties.put("listings_selected", size);
		onEvent("related_listings_used", properties);
	}

	@Override
	public void onAccountDeleted() {
		onEvent("account_deleted", null);
	}

	/**
	 * Returns null rather than an empty map for a missing user, matching the no-payload convention
	 * used by onEvent.
	 */
	private static Map<String, ?> from(User user) {
		if (user == null) {
			return null;
		}

		final Map<String, Object> properties = new HashMap<>();
		properties.put("object_id", user.key().name());
		properties.put("username", user.username());
		return properties;
	}

	private static Map<String, ?> from(Annonce annonce) {
		final Map<String, Object> properties = new HashMap<>();

		// Both ids go through String.valueOf, so they carry the Key's toString form instead of
		// name(), and a null key yields "null" rather than an exception.
		properties.put("object_id", String.valueOf(annonce.key()));
		properties.put("item_owner", String.valueOf(annonce.user().key()));
		properties.put("item_name", annonce.title());
		properties.put("item_description", annonce.description());
		properties.put("item_category", annonce.category().name());
		properties.put("item_price", annonce.price().amount());
		properties.put("item_currency", annonce.price().currency().name());

		return properties;
	}

	/**
	 * Receives the event name and a properties map that may be null; its values are Strings or
	 * boxed numbers as built above.
	 */
	protected abstract void onEvent(String event, Map<String, ?> properties);
}
