/*
 * Shows a user's notifications in a swipeable RecyclerView. The fragment's presenter pushes a
 * Cursor through setCursor into NotificationAdapter. The adapter gives each view holder its own
 * NotificationPresenter, which is attached and fed the current row on every bind and detached on
 * recycle. A row click or a completed swipe goes to that row presenter, and the clear-all button
 * goes to the fragment's presenter. The adapter only exists after onViewCreated has run.
 */
package lanviria.ui.dashboard;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.RecyclerViewSwipeManager;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.SwipeableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultAction;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionDefault;
import com.h6ah4i.android.widget.advrecyclerview.swipeable.action.SwipeResultActionMoveToSwipedDirection;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractSwipeableItemViewHolder;
import com.mypopsy.android.R;

import java.net.URI;
import java.util.Date;

import lanviria.database.Cursor;
import lanviria.database.NotificationDBO;
import lanviria.databinding.FragmentNotificationsBinding;
import lanviria.databinding.ItemNotificationBinding;
import lanviria.models.core.User;
import lanviria.recyclerview.adapter.CursorRecyclerViewAdapter;
import lanviria.ui.RecyclerViewFragment;
import lanviria.ui.dashboard.binder.UriLoaderFactory;
import lanviria.util.DividerScrollListener;
import lanviria.util.MaterialColorGenerator;

public class NotificationsFragment extends RecyclerViewFragment<NotificationsView, NotificationsPresenter>
        implements NotificationsView {

    /**
     * Bundle key under which newInstance stores the user and onCreateView reads it back.
     */
    private static final String ARG_USER = "arg_user";

    private FragmentNotificationsBinding binding;
    /**
     * Unwrapped adapter, kept so setCursor can swap cursors; the RecyclerView holds the swipe
     * manager's wrapper around it.
     */
    private NotificationAdapter adapter;

    /**
     * User taken from the arguments and passed to the presenter; null when no arguments were set.
     */
    private User user;


    /**
     * The user goes in as a Serializable argument, so a fragment rebuilt by the system gets it
     * back.
     */
    public static NotificationsFragment newInstance(User user) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_USER, user);
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        user = getArguments() != null ? (User) getArguments().getSerializable(ARG_USER) : null;
        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before any setCursor call, because this is where the adapter is created.
        initRecyclerView(getRecyclerView());
    }

    @Override
    public void setCursor(Cursor<NotificationDBO> cursor) {
        adapter.changeCursor(cursor);
    }

    @Override
    public NotificationsPresenter onCreatePresenter() {
        return new NotificationsPresenter(user);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.btn_clear_all)
    public void onClearButtonClick() {
        presenter.onClearAllClick();
    }

    @SuppressWarnings("ConstantConditions")
    private void initRecyclerView(RecyclerView recyclerview) {
        // touch guard manager  (this class is required to suppress scrolling while swipe-dismiss animation is running)
        RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager = new RecyclerViewTouchActionGuardManager();
        mRecyclerViewTouchActionGuardManager.setInterceptVerticalScrollingWhileAnimationRunning(true);
        mRecyclerViewTouchActionGuardManager.setEnabled(true);

        // swipe manager
        RecyclerViewSwipeManager mRecyclerViewSwipeManager = new RecyclerViewSwipeManager();

        // adapter
        adapter = new NotificationAdapter();

        // swipe animator
        SwipeDismissItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are off, so a row whose data changes is redrawn in place instead of
        // being cross-faded.
        animator.setSupportsChangeAnimations(false);

        // Connects the fragment's divider view to the list's scrolling through
        // DividerScrollListener.
        getRecyclerView().addOnScrollListener(new DividerScrollListener(binding.divider, -1));
        // The RecyclerView receives the wrapper, not the adapter itself, and the swipe callbacks
        // reach NotificationAdapter through it.
        getRecyclerView().setAdapter(mRecyclerViewSwipeManager.createWrappedAdapter(adapter));      // wrap for swiping
        getRecyclerView().setItemAnimator(animator);
        getRecyclerView().addItemDecoration(new SimpleListDividerDecorator(ContextCompat.getDrawable(getContext(), R.drawable.list_divider_h), true));

        // NOTE:
        // The initialization order is very important! This order determines the priority of touch event handling.
        //
        // priority: mRecyclerViewTouchActionGuardManager > mRecyclerViewSwipeManager
        mRecyclerViewTouchActionGuardManager.attachRecyclerView(getRecyclerView());
        mRecyclerViewSwipeManager.attachRecyclerView(getRecyclerView());
    }

    /**
     * Row view holder that is also its NotificationPresenter's view, so the presenter's setter
     * calls land directly on the row's bound widgets.
     */
    class NotificationViewHolder extends AbstractSwipeableItemViewHolder
            implements SwipeableItemViewHolder, NotificationView {

        /**
         * Image loader tied to the fragment, used for the notification icon.
         */
        final UriLoaderFactory uriLoader = new UriLoaderFactory(NotificationsFragment.this);
        final NotificationPresenter presenter;
        final ItemNotificationBinding binding;

        NotificationViewHolder(ItemNotificationBinding binding, NotificationPresenter presenter) {
            super(binding.getRoot());
            this.presenter = presenter;
            this.binding = binding;
            // Lets ButterKnife wire the container click to onContentClick.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public View getSwipeableContainerView() {
            // The swipe manager moves this container, not the whole item view, when the row is
            // swiped.
            return binding.containerNotification;
        }

        @Override
        public void setTitle(String title) {
            // The title is parsed as HTML, so markup such as <b>name</b> shows as bold text
            // instead of showing the tags.
            binding.txtTitle.setText(Html.fromHtml(title));
        }

        @Override
        public void setDescription(String description) {
            // Same HTML handling as the title.
            binding.txtDescription.setText(Html.fromHtml(description));
        }

        @Override
        public void setDate(Date date) {
            // The date is passed as a reference time; how it is formatted is left to the date
            // widget.
            binding.txtDate.setReferenceTime(date);
        }

        @Override
        public void setRating(int rating) {
            // A positive rating shows the bar with that many stars, for example 3; zero or a
            // negative value hides it.
            if (rating > 0) {
                binding.ratingReview.setVisibility(View.VISIBLE);
                binding.ratingReview.setRating(rating);
            } else {
                binding.ratingReview.setVisibility(View.GONE);
            }
        }

        @Override
        public void setIcon(URI icon) {
            if (icon != null) {
                binding.imgIcon.setVisibility(View.VISIBLE);
                // The fill color is taken from MaterialColorGenerator for the icon URI and is set
                // before the image loads into the view.
                binding.imgIcon.setFillColor(MaterialColorGenerator.getInstance().getColor(icon));
                uriLoader.from(icon).into(binding.imgIcon);
            } else {
                // A null icon hides the view, as setImage does for the user picture.
                binding.imgIcon.setVisibility(View.GONE);
            }
        }

        @Override
        public void setRead(boolean read) {
            // Unread rows are marked through the activated state, which lets the layout's styling
            // tell them apart.
            binding.getRoot().setActivated(!read);
        }

        @Override
        public void setImage(URI image) {
            if (image != null) {
                binding.imgUser.setVisibility(View.VISIBLE);
                binding.imgUser.setImageURI(image.toString());
            } else {
                binding.imgUser.setVisibility(View.GONE);
            }
        }

        @Override
        public void navigateToNotification(URI uri) {
            // Converts the java.net.URI to an Android Uri and opens it with ACTION_VIEW, so the
            // system picks the handler.
            itemView.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())));
        }

        @OnClick(R.id.container_notification)
        @SuppressWarnings("unused")
        public void onContentClick() {
            presenter.onClick();
        }
    }

    /**
     * Cursor-backed adapter that also answers the swipe manager's callbacks for each row.
     */
    private class NotificationAdapter
            extends CursorRecyclerViewAdapter<NotificationDBO, NotificationViewHolder>
            implements SwipeableItemAdapter<NotificationViewHolder> {


        NotificationAdapter() {}

        @Override
        public void onBindViewHolder(NotificationViewHolder holder, Cursor<NotificationDBO> cursor) {
            // The holder must be attached as the presenter's view before present, because present
            // writes straight into it; a reused holder is attached again on each bind.
            holder.presenter.onViewAttached(holder);
            holder.presenter.present(cursor.current());
        }

        @Override
        public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemNotificationBinding result = ItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false);
            // Each holder gets its own presenter, created once here and reused across binds;
            // onCreate receives no saved state.
            NotificationPresenter presenter = new NotificationPresenter();
            presenter.onCreate(null);
            return new NotificationViewHolder(result, presenter);
        }

        @Override
        public void onViewRecycled(NotificationViewHolder holder) {
            // Pairs with the attach in onBindViewHolder and releases the holder until its next
            // bind.
            holder.presenter.onViewDetached();
        }

        @Override
        public int onGetSwipeReactionType(NotificationViewHolder holder, int position, int x, int y) {
            // Every row returns the same reaction type, whatever its position or touch point.
            return 2;
        }

        @Override
        public void onSetSwipeBackground(NotificationViewHolder holder, int position, int type) {

        }

        @Override
        public void onSwipeItemStarted(NotificationViewHolder holder, int position) {

        }

        @SuppressLint("SwitchIntDef")
        @Override
        public SwipeResultAction onSwipeItem(NotificationViewHolder holder, final int position, int result) {
            // Result 1 restores the row; any other result slides the row out and dismisses it.
            switch (result) {
                // swipe cancelled
                case 1:
                    return new SwipeResultActionDefault();
                // remove from list
                default:
                    return new SwipeResultActionMoveToSwipedDirection() {

                        @Override
                        protected void onPerformAction() {
                            // super performs the library's move-out first, and then the row
                            // presenter dismisses the notification in the repository.
                            super.onPerformAction();
                            holder.presenter.onDismiss();
                        }
                    };
            }
        }
    }
}
