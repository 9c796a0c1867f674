/*
 * Ties the conversations screen's views to typed fields. bind looks up the toolbar, swipe layout,
 * message list and empty-state stub under the given root, in that order. It stops at the first one
 * that is absent and throws with that view's resource name. Only when all four are found does it
 * build the binding, using the root itself for both root fields.
 */
package lanviria.conversation.view;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.mypopsy.android.R;

/**
 * Views of fragment_conversations. The root holds the list; container and conversationsRoot are
 * both that root, under the two names the fragment and its observers use for it.
 */
public final class ConversationsBinding implements ViewBinding {
    public final ConstraintLayout conversationsRoot;
    public final ConstraintLayout container;
    public final MaterialToolbar toolbar;
    public final SwipeRefreshLayout containerSwipe;
    public final RecyclerView recyclerMessages;
    /**
     * This is the stub as found at bind time. Once ViewStub.inflate replaces it in the hierarchy,
     * the field still points at the detached stub, and the inflated view is only reachable through
     * inflate's return value.
     */
    public final ViewStub emptyConversationsPlaceholder;

    public ConversationsBinding(ConstraintLayout conversationsRoot, MaterialToolbar toolbar,
            SwipeRefreshLayout containerSwipe, RecyclerView recyclerMessages, ViewStub emptyConversationsPlaceholder) {
        this.conversationsRoot = conversationsRoot;
        this.container = conversationsRoot;
        this.toolbar = toolbar;
        this.containerSwipe = containerSwipe;
        this.recyclerMessages = recyclerMessages;
        this.emptyConversationsPlaceholder = emptyConversationsPlaceholder;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return conversationsRoot;
    }

    public static ConversationsBinding bind(View root) {
        // id always holds the id of the last lookup, so the exception below names the view that
        // failed. For example, if the toolbar is found but container_swipe is not, the message
        // ends with the container_swipe resource name.
        int id = R.id.toolbar;
        final MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
        if (toolbar != null) {
            id = R.id.container_swipe;
            final SwipeRefreshLayout containerSwipe = ViewBindings.findChildViewById(root, id);
            if (containerSwipe != null) {
                id = R.id.recycler_messages;
                final RecyclerView recyclerMessages = ViewBindings.findChildViewById(root, id);
                if (recyclerMessages != null) {
                    id = R.id.empty_conversations_placeholder;
                    final ViewStub emptyConversationsPlaceholder = ViewBindings.findChildViewById(root, id);
                    if (emptyConversationsPlaceholder != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        return new ConversationsBinding((ConstraintLayout) root, toolbar, containerSwipe,
                                recyclerMessages, emptyConversationsPlaceholder);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
