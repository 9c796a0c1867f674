package lanviria.ui.reviews;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mypopsy.android.R;
import com.mypopsy.simpleratingbar.StarRatingBar;

import java.net.URI;
import java.util.Date;

import lanviria.models.Key;
import lanviria.models.core.Image;
import lanviria.models.core.Review;
import lanviria.models.core.User;
import lanviria.profile.view.ProfileActivity;
import lanviria.recyclerview.adapter.ListAdapter;
import lanviria.ui.RecyclerListViewFragment;

/**
 * Lists a user's reviews for ReviewListPresenter. Each row may be edited by its author or
 * answered by the reviewed user; a logged user who is not the reviewed one may write a review.
 */
public class ReviewsFragment extends RecyclerListViewFragment<Review, ReviewListView, ReviewListPresenter>
        implements ReviewListView {

    /**
     * Told the reviewed user's average rating; the parent fragment is tried before the activity.
     */
    public interface OnRatingListener {
        void onRatingReceived(float rating);
    }

    private static final String ARG_USER = "arg_user";
    private static final String ARG_MAX = "arg_max";

    private String username;
    private Button writeReviewButton;

    public static ReviewsFragment newInstance(Key<User> user, int max) {
        final Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        args.putInt(ARG_MAX, max);
        final ReviewsFragment fragment = new ReviewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private Key<User> target() {
        return (Key<User>) getArguments().getSerializable(ARG_USER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_reviews, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        writeReviewButton = view.findViewById(R.id.btn_write_review);
        writeReviewButton.setOnClickListener(v -> ReviewEditorDialogFragment.newInstance(target(), username, null, null, 0)
                .show(getChildFragmentManager(), ReviewEditorDialogFragment.TAG));
    }

    @Override
    public ReviewListPresenter onCreatePresenter() {
        return new ReviewListPresenter(target(), getArguments().getInt(ARG_MAX));
    }

    @Override
    protected ListAdapter<Review, ?> onCreateAdapter() {
        return new Adapter();
    }

    @Override
    public void setRating(float rating) {
        if (getParentFragment() instanceof OnRatingListener) {
            ((OnRatingListener) getParentFragment()).onRatingReceived(rating);
        } else if (getActivity() instanceof OnRatingListener) {
            ((OnRatingListener) getActivity()).onRatingReceived(rating);
        }
    }

    @Override
    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The hosting profile screen already shows the user's image.
     */
    @Override
    public void setUserImage(Image image) {
    }

    /**
     * Only a logged user who is not the reviewed one may write a review.
     */
    @Override
    public void setLoggedUser(User user, boolean me) {
        writeReviewButton.setVisibility(user != null && !me ? View.VISIBLE : View.GONE);
    }

    private class ReviewViewHolder extends RecyclerView.ViewHolder implements ReviewListItem {
        final ReviewPresenter presenter;
        final ImageView imgUser;
        final TextView txtTitle;
        final TextView txtDescription;
        final TextView txtDate;
        final StarRatingBar ratingBar;
        final TextView txtReply;
        final Button btnReply;
        final Button btnEdit;

        ReviewViewHolder(View itemView, ReviewPresenter presenter) {
            super(itemView);
            this.presenter = presenter;
            imgUser = itemView.findViewById(R.id.img_user);
            txtTitle = itemView.findViewById(R.id.txt_title);
            txtDescription = itemView.findViewById(R.id.txt_description);
            txtDate = itemView.findViewById(R.id.txt_date);
            ratingBar = itemView.findViewById(R.id.rating);
            txtReply = itemView.findViewById(R.id.txt_reply);
            btnReply = itemView.findViewById(R.id.btn_reply);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            imgUser.setOnClickListener(v -> presenter.onProfileClick());
            btnReply.setOnClickListener(v -> presenter.onReplyClicked());
            btnEdit.setOnClickListener(v -> presenter.onEditClick());
        }

        @Override
        public void setTitle(String title) {
            txtTitle.setText(title);
        }

        @Override
        public void setDescription(String description) {
            txtDescription.setText(description);
        }

        @Override
        public void setEditable(boolean editable) {
            btnEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setUserImage(URI url) {
            imgUser.setImageURI(Uri.parse(url.toString()));
        }

        @Override
        public void setRating(int rating) {
            ratingBar.setRating(rating);
        }

        @Override
        public void setDate(Date date) {
            txtDate.setText(DateUtils.getRelativeTimeSpanString(date.getTime()));
        }

        /**
         * A given reply is shown; the reply button shows only while there is none to show.
         */
        @Override
        public void setReply(String reply, boolean showReply) {
            final boolean hasReply = !TextUtils.isEmpty(reply);
            txtReply.setText(reply);
            txtReply.setVisibility(hasReply ? View.VISIBLE : View.GONE);
            btnReply.setVisibility(showReply && !hasReply ? View.VISIBLE : View.GONE);
        }

        @Override
        public void showUserProfile(Key<User> user) {
            startActivity(ProfileActivity.createIntent(requireContext(), user.name(), null));
        }

        @Override
        public void showReplyEditor(Key<Review> review, String reply) {
            ReviewReplyEditorDialogFragment.newInstance(review)
                    .show(getChildFragmentManager(), ReviewReplyEditorDialogFragment.TAG);
        }

        @Override
        public void showReviewEditor(Key<User> recipient, Review review) {
            ReviewEditorDialogFragment.newInstance(recipient, username, review.title(), review.description(), review.rating())
                    .show(getChildFragmentManager(), ReviewEditorDialogFragment.TAG);
        }
    }

    private class Adapter extends ListAdapter<Review, ReviewViewHolder> {

        @Override
        public ReviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_review, parent, false);
            // Each holder owns one item presenter for its whole life; bind and recycle only attach
            // and detach the view.
            final ReviewPresenter presenter = ReviewsFragment.this.presenter.onCreateItemPresenter();
            presenter.onCreate(null);
            return new ReviewViewHolder(itemView, presenter);
        }

        @Override
        public void onBindViewHolder(ReviewViewHolder holder, int position) {
            holder.presenter.onViewAttached(holder);
            holder.presenter.present(getItem(position));
        }

        @Override
        public void onViewRecycled(ReviewViewHolder holder) {
            holder.presenter.onViewDetached();
        }
    }
}
