/*
 * Fans each Analytics call out to every delegate in its array, in array order, with the same
 * arguments. Each delegate call runs inside its own try/catch, so an Exception from one backend is
 * reported to the ErrorReporter under the method's name and the remaining delegates still run; the
 * caller never sees it. Only Exception is caught, so an Error thrown by a delegate escapes and
 * skips the delegates after it. With an empty array every call does nothing.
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

class CompositeAnalytics implements Analytics {
	/**
	 * Holds the varargs array exactly as the constructor received it; it is not copied, so the
	 * caller's array is the one iterated.
	 */
	private final Analytics[] analytics;
	/**
	 * Receives each swallowed delegate exception together with the name of the method that failed.
	 */
	private final ErrorReporter repoter;

	/**
	 * The reporter comes first because the delegates are varargs and must be the last parameter.
	 */
	CompositeAnalytics(ErrorReporter repoter, Analytics... analytics) {
		this.analytics = analytics;
		this.repoter = repoter;
	}

	@Override
	public void onMessageSent(ConversationMessage message) {
		// Array order decides which backend is told first; a failing delegate does not stop later
		// ones.
		for (Analytics analytic : analytics) {
			try {
				analytic.onMessageSent(message);
			} catch (Exception e) {
				// The label is a string literal matching the method name; a new Analytics method
				// needs its own override here with its own label, since nothing derives it.
				repoter.handleSilentException("onMessageSent", e);
			}
		}
	}

	@Override
	public void onAnnonceDeleted(Key<Annonce> annonceKey) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onAnnonceDeleted(annonceKey);
			} catch (Exception e) {
				repoter.handleSilentException("onAnnonceDeleted", e);
			}
		}
	}

	@Override
	public void onAnnonceSold(Key<Annonce> annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onAnnonceSold(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onAnnonceSold", e);
			}
		}
	}

	@Override
	public void onAnnonceUpdated(Annonce annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onAnnonceUpdated(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onAnnonceUpdated", e);
			}
		}
	}

	@Override
	public void onFavoriteInserted(Annonce annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onFavoriteInserted(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onFavoriteInserted", e);
			}
		}
	}

	@Override
	public void onFavoriteDeleted(Key<Annonce> annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onFavoriteDeleted(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onFavoriteDeleted", e);
			}
		}
	}

	@Override
	public void onWizardSellCamera() {
		// Calls without arguments follow the same per-delegate isolation as the ones carrying
		// data.
		for (Analytics analytic : analytics) {
			try {
				analytic.onWizardSellCamera();
			} catch (Exception e) {
				repoter.handleSilentException("onWizardSellCamera", e);
			}
		}
	}

	@Override
	public void onWizardSellPrice() {
		for (Analytics analytic : analytics) {
			try {
				analytic.onWizardSellPrice();
			} catch (Exception e) {
				repoter.handleSilentException("onWizardSellPrice", e);
			}
		}
	}

	@Override
	public void onWizardSellCategory() {
		for (Analytics analytic : analytics) {
			try {
				analytic.onWizardSellCategory();
			} catch (Exception e) {
				repoter.handleSilentException("onWizardSellCategory", e);
			}
		}
	}

	@Override
	public void onWizardSellSummary() {
		for (Analytics analytic : analytics) {
			try {
				analytic.onWizardSellSummary();
			} catch (Exception e) {
				repoter.handleSilentException("onWizardSellSummary", e);
			}
		}
	}

	@Override
	public void onTitleRecognitionUsed(String annonceTitle) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onTitleRecognitionUsed(annonceTitle);
			} catch (Exception e) {
				repoter.handleSilentException("onTitleRecognitionUsed", e);
			}
		}
	}

	@Override
	public void onRelatedListingsUsed(int size) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onRelatedListingsUsed(size);
			} catch (Exception e) {
				repoter.handleSilentException("onRelatedListingsUsed", e);
			}
		}
	}

	@Override
	public void onAnnonceCreated(Annonce annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onAnnonceCreated(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onAnnonceCreated", e);
			}
		}
	}

	@Override
	public void onAnnonceViewed(Annonce annonce) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onAnnonceViewed(annonce);
			} catch (Exception e) {
				repoter.handleSilentException("onAnnonceViewed", e);
			}
		}
	}

	@Override
	public void onSignup(User user, SessionManager.LoginMethod loginMethod) {
		// Both arguments reach each delegate unchanged; a delegate that fails on a null login
		// method is reported here instead of breaking signup.
		for (Analytics analytic : analytics) {
			try {
				analytic.onSignup(user, loginMethod);
			} catch (Exception e) {
				repoter.handleSilentException("onSignup", e);
			}
		}
	}

	@Override
	public void onMessageReceived() {
		for (Analytics analytic : analytics) {
			try {
				analytic.onMessageReceived();
			} catch (Exception e) {
				repoter.handleSilentException("onMessageReceived", e);
			}
		}
	}

	@Override
	public void onSearch(SearchQuery query) {
		// The same query object is shared by all delegates, so its optional category and country
		// are read independently by each.
		for (Analytics analytic : analytics) {
			try {
				analytic.onSearch(query);
			} catch (Exception e) {
				repoter.handleSilentException("onSearch", e);
			}
		}
	}

	@Override
	public void onApplicationFeedback(int score) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onApplicationFeedback(score);
			} catch (Exception e) {
				repoter.handleSilentException("onApplicationFeedback", e);
			}
		}
	}

	@Override
	public void onLogin(Session session) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onLogin(session);
			} catch (Exception e) {
				repoter.handleSilentException("onLogin", e);
			}
		}
	}

	@Override
	public void onLogout(Session session) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onLogout(session);
			} catch (Exception e) {
				repoter.handleSilentException("onLogout", e);
			}
		}
	}

	@Override
	public void onReviewInserted(Key<User> user, Review review) {
		// The recipient key and review are forwarded together; a delegate failing on either only
		// loses its own event.
		for (Analytics analytic : analytics) {
			try {
				analytic.onReviewInserted(user, review);
			} catch (Exception e) {
				repoter.handleSilentException("onReviewInserted", e);
			}
		}
	}

	@Override
	public void onReviewReply(Review review) {
		for (Analytics analytic : analytics) {
			try {
				analytic.onReviewReply(review);
			} catch (Exception e) {
				repoter.handleSilentException("onReviewReply", e);
			}
		}
	}

	@Override
	public void onAccountDeleted() {
		// Like every method here, this returns normally even if all delegates throw an Exception.
		for (Analytics analytic : analytics) {
			try {
				analytic.onAccountDeleted();
			} catch (Exception e) {
				repoter.handleSilentException("onAccountDeleted", e);
			}
		}
	}
}
