/*
 * Shows stored listings from a cursor that ListingsPresenter supplies, with a sync overlay and an
 * edit button on each row. The presenter pushes cursors through setCursor, which swaps them into
 * the adapter, scrolls to the top when the count changes and closes the old cursor. Each row
 * holder gets its own item presenter, attached on bind and detached on recycle. That presenter
 * sets the row's sync state and receives its clicks, then calls back into this fragment to
 * navigate or show the uploading message.
 */
package lanviria.ui.listings;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mypopsy.android.R;

import lanviria.AnnonceActivity;
import lanviria.EditListingActivity;
import lanviria.database.AnnonceDBO;
import lanviria.database.Cursor;
import lanviria.recyclerview.adapter.CursorRecyclerViewAdapter;
import lanviria.recyclerview.decoration.ItemOffsetDecoration;
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory;
import lanviria.ui.RecyclerViewFragment;
import lanviria.ui.common.AnnonceViewHolder;
import lanviria.utils.ViewExtensions;
import lanviria.view.FloatingActionButton;

public class ListingsFragment extends RecyclerViewFragment<ListingsView, ListingsPresenter> implements ListingsView {

    /**
     * Set in onViewCreated, so setCursor is only usable once the view exists.
     */
    private Adapter adapter;

    public static ListingsFragment newInstance() {
        return new ListingsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is ignored; this fragment's own layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_listing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter(adapter = new Adapter(R.layout.listitem_annonce_listing));
        getRecyclerView().setItemAnimator(ItemAnimatorFactory.slidein());
        getRecyclerView().addItemDecoration(new ItemOffsetDecoration(getContext()));
        ViewExtensions.fitSystemInsetsTopPadding(getRecyclerView());
    }

    @Override
    public ListingsPresenter onCreatePresenter() {
        return new ListingsPresenter();
    }

    @Override
    public void navigateToEditor(AnnonceDBO annonce) {
        // Navigation is skipped when the fragment is not attached and has no activity; the same
        // guard uses the context below.
        if (getActivity() != null)
            EditListingActivity.start(getActivity(), annonce.id());
    }

    @Override
    public void navigateToDetails(AnnonceDBO annonce) {
        if (getContext() != null)
            AnnonceActivity.start(getContext(), annonce.key());
    }

    @Override
    public void showLoading(boolean show) {
        // Visibility changes only on a real transition: showing an already visible view or hiding
        // a hidden one does nothing.
        final int vis = mLoadingView.getVisibility();
        if (vis != View.VISIBLE && show)
            mLoadingView.setVisibility(View.VISIBLE);
        else if (vis == View.VISIBLE && !show)
            mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void showUploadingMessage() {
        Toast.makeText(getContext(), R.string.msg_listing_uploading, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCursor(Cursor<AnnonceDBO> cursor) {

        // The count is read before the swap so it can be compared with the new cursor's count.
        final int size = adapter.getItemCount();

        final Cursor<AnnonceDBO> prev = adapter.swapCursor(cursor);
        // Swapping in the cursor already held changes nothing, and it must not be closed below.
        if (prev == cursor)
            return;

        // A changed item count scrolls back to the top.
        if (size != adapter.getItemCount())
            getRecyclerView().smoothScrollToPosition(0);

        // The old cursor is closed only after the adapter has stopped using it.
        if (prev != null)
            prev.close();
    }

    /**
     * Overlay over a listing row that shows its sync state: a spinning icon while syncing, a
     * paused or error icon with a message otherwise, and hidden once synced.
     */
    static class SyncOverlay extends RelativeLayout {

        @BindView(android.R.id.button1)
        ImageView button;

        @BindView(android.R.id.text1)
        TextView text;

        /**
         * Loaded once per overlay and reused for every IN_PROGRESS state.
         */
        private final Animation animation;

        public SyncOverlay(Context context, AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public SyncOverlay(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            this.animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_cw);
        }

        @Override
        protected void onFinishInflate() {
            super.onFinishInflate();
            // Binding waits until inflation finishes, because the child views exist only then.
            ButterKnife.bind(this);
        }

        @Override
        public void setVisibility(int visibility) {
            super.setVisibility(visibility);
            // Any hide, from setSyncStatus or from the adapter on recycle, also stops the
            // rotation.
            if (visibility != VISIBLE)
                stop();
        }

        void stop() {
            button.clearAnimation();
        }

        void setSyncStatus(Item.SyncStatus status) {
            if (status == Item.SyncStatus.SYNCED) {
                setVisibility(GONE);
                return;
            }

            setVisibility(VISIBLE);
            switch (status) {
                case IN_PROGRESS:
                    button.setImageResource(R.drawable.ic_sync_large);
                    // Repeated IN_PROGRESS updates leave a running rotation alone instead of
                    // restarting it.
                    if (button.getAnimation() == null) {
                        button.startAnimation(animation);
                    }
                    text.setText(null);
                    break;
                case WAIT_FOR_CONNECTIVITY:
                    button.clearAnimation();
                    button.setImageResource(R.drawable.ic_sync_off_large);
                    text.setText(R.string.listing_synchronization_paused);
                    break;
                case ERROR:
                    button.clearAnimation();
                    button.setImageResource(R.drawable.ic_sync_error_large);
                    text.setText(R.string.listing_synchronization_error);
                    break;
            }
        }
    }

    class ListingViewHolder extends AnnonceViewHolder implements lanviria.ui.listings.ListingsView.Item {

        @BindView(R.id.sync_overlay)
        SyncOverlay syncOverlay;

        @BindView(R.id.button_edit)
        FloatingActionButton editFab;

        private final ListingsPresenter.Item presenter;

        ListingViewHolder(View view, ListingsPresenter.Item presenter) {
            super(view);
            this.presenter = presenter;
        }

        @Override
        protected void onContentClick() {
            presenter.onClick();
        }

        @Override
        public void setSyncStatus(SyncStatus status) {
            syncOverlay.setSyncStatus(status);
            // editing is only allowed once the listing is synced
            final boolean enableEdit = status == SyncStatus.SYNCED;

            final int color = enableEdit ? getResources().getColor(R.color.accent)
                    : getResources().getColor(R.color.grey_400);

            editFab.setEnabled(enableEdit);
            editFab.setBackgroundTintList(ColorStateList.valueOf(color));

            final ListingViewHolder self = this;
            final boolean finalEnableEdit = enableEdit;
            // A click reaches onEditClick only if the last setSyncStatus was SYNCED;
            // setEditButtonStatus changes the enabled state but not this captured flag.
            editFab.setOnClickListener(view -> {
                if (finalEnableEdit) {
                    self.presenter.onEditClick();
                }
            });

            // Only the error overlay reacts to taps, and its listener is removed for every other
            // state so a reused row doesn't keep an old retry.
            if (status == SyncStatus.ERROR) {
                syncOverlay.setOnClickListener(v -> self.presenter.onErrorClick());
            } else {
                syncOverlay.setOnClickListener(null);
            }
        }

        @Override
        public void setEditButtonStatus(boolean enabled) {
            editFab.setEnabled(enabled);
        }

        @Override
        protected RequestManager glide() {
            // Image loads are tied to the fragment's lifecycle.
            return Glide.with(ListingsFragment.this);
        }
    }

    private class Adapter extends CursorRecyclerViewAdapter<AnnonceDBO, ListingViewHolder> {

        private final int layoutRes;

        Adapter(int layoutRes) {
            this.layoutRes = layoutRes;
        }

        @Override
        public int getItemViewType(int position) {
            return layoutRes;
        }

        @Override
        public void onBindViewHolder(ListingViewHolder viewHolder, Cursor<AnnonceDBO> cursor) {
            // Attaching first makes the holder the presenter's view before present fills it from
            // the cursor's current row.
            viewHolder.presenter.onViewAttached(viewHolder);
            viewHolder.presenter.present(cursor.current());
        }

        @Override
        public ListingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);

            // Each holder owns one item presenter, created from the screen presenter and started
            // with no saved state.
            final ListingsPresenter.Item presenter = ListingsFragment.this
                    .presenter.onCreateItemPresenter();

            presenter.onCreate(null);

            return new ListingViewHolder(itemView, presenter);
        }

        @Override
        public void onViewRecycled(ListingViewHolder viewHolder) {
            viewHolder.presenter.onViewDetached();
            // Hiding the overlay also stops its rotation through SyncOverlay.setVisibility, so a
            // recycled holder starts without a stale sync state.
            viewHolder.syncOverlay.setVisibility(View.GONE);
        }
    }
}
