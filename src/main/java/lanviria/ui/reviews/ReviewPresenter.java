/*
 * Presents one review row. present() stores the review and fills the item view. The click handlers
 * read that stored review, so they must only run after present has been called.
 */
package lanviria.ui.reviews;

import java.net.URI;

import javax.inject.Inject;
import javax.inject.Provider;

import lanviria.app.App;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.core.SimplePresenter;
import lanviria.models.Key;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.ui.common.presenter.ListItemPresenter;

public class ReviewPresenter extends SimplePresenter<ReviewListItem> implements ListItemPresenter<Review, ReviewListItem> {

    private final Key<User> target;

    @Inject Provider<User> user;
    @Inject ProfileImageUrlFactory imageUrlFactory;

    private Review review;

    ReviewPresenter(Key<User> target) {
        this.target = target;
        App.get(App.getContext()).component().inject(this);
    }

    @Override
    public void present(Review review) {
        this.review = review;
        // The logged user is read from the provider on every present, so a login change shows on
        // the next bind. A null user disables both editing and replying.
        final User user = this.user.get();
        final boolean isAuthor = user != null && review.author().equals(user.key());
        // Reply is offered only when the viewer owns the list, via the "me" key name or an equal
        // key; editing is offered only when the viewer wrote the review.
        final boolean canReply = user != null && ("me".equals(target.name()) || target.equals(user.key()));
        view.setTitle(review.title());
        view.setDescription(review.description());
        view.setEditable(isAuthor);
        view.setUserImage(URI.create(imageUrlFactory.get(review.author())));
        view.setDate(review.created());
        view.setRating(review.rating());
        view.setReply(review.reply(), canReply);
    }

    public void onProfileClick() {
        view.showUserProfile(review.author());
    }

    public void onEditClick() {
        view.showReviewEditor(target, review);
    }

    public void onReplyClicked() {
        view.showReplyEditor(review.key(), review.reply());
    }

    @Override
    public void onClick() {

    }
}
