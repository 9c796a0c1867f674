/*
 * Shows the user's conversations in a swipe-to-refresh list with multi-select deletion, and
 * switches to an empty-inbox or logged-out placeholder when needed. Views are inflated in
 * onCreateView and wired in onViewCreated. onActivityCreated then gets both view models, builds
 * the selection tracker and starts the LiveData observers, so anything that reads viewModel must
 * not run before that. Deletions from the adapter callback and from the selection action mode both
 * go to viewModel.deleteConversations.
 */
package lanviria.conversation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import com.mypopsy.android.R
import lanviria.auth.view.login.LoginActivity
import lanviria.MainActivity
import lanviria.MainPageStateAdapter
import lanviria.MainViewModel
import lanviria.SearchActivity
import lanviria.app.App
import lanviria.backend.SearchQuery
import lanviria.base.BaseFragment
import lanviria.conversation.view.adapter.InboxPagedAdapter
import lanviria.conversation.view.selection.ConversationLookUp
import lanviria.conversation.view.selection.InboxKeyProvider
import lanviria.conversation.view.selection.InboxWithActionModeObserver
import lanviria.databinding.FragmentInboxBinding
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory
import lanviria.utils.fitSystemInsetsTopPadding

class InboxFragment : BaseFragment() {

    /**
     * Must be set before onActivityCreated, which hands it to both view model lookups; reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: InboxViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var binding: FragmentInboxBinding
    private lateinit var inboxTrackerObserver: InboxWithActionModeObserver

    /**
     * The lambda reads viewModel only when the adapter calls it, so building the adapter at
     * construction time is fine even though viewModel is assigned later.
     */
    private val inboxAdapter = InboxPagedAdapter {
        viewModel.deleteConversations(it)
    }
    /**
     * Nullable because the tracker needs the RecyclerView from the binding and is only built in
     * onActivityCreated; until then it stays null.
     */
    private var inboxSelectionTracker: SelectionTracker<String>? = null

    companion object {
        fun newInstance(): InboxFragment {
            return InboxFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        App.get(context).component().inject(this)
        binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerMessages.apply {
            adapter = inboxAdapter
            itemAnimator = ItemAnimatorFactory.slidein()
        }

        binding.containerSwipe.apply {
            // The listener reads viewModel only when a swipe fires, by which time
            // onActivityCreated has assigned it.
            setOnRefreshListener { viewModel.requestNewMessages() }
            setColorSchemeColors(ContextCompat.getColor(context!!, R.color.accent))
        }

        // On a first creation the tracker is still null here, so this call does nothing and the
        // real restore happens in onActivityCreated.
        savedInstanceState?.let {
            inboxSelectionTracker?.onRestoreInstanceState(savedInstanceState)
        }

        binding.root.fitSystemInsetsTopPadding()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders
                .of(this, viewModelFactory)
                .get(InboxViewModel::class.java)
        mainViewModel = MainViewModel.init(activity as MainActivity, viewModelFactory)

        // Built here rather than at construction because it needs binding.recyclerMessages, which
        // exists only after onCreateView.
        val inboxTracker = createInboxSelectionTracker()
        // The observer passes the selected keys as a collection, which is spread into the vararg
        // delete call.
        inboxTrackerObserver = InboxWithActionModeObserver(activity!!, inboxTracker) {
            viewModel.deleteConversations(*it.toTypedArray())
        }
        inboxTracker.addObserver(inboxTrackerObserver)

        inboxAdapter.selectionTracker = inboxTracker
        inboxSelectionTracker = inboxTracker
        // Restoring after the observer is added and the adapter has the tracker lets the restored
        // selection show up in the rows and the action mode.
        savedInstanceState?.let { inboxTracker.onRestoreInstanceState(it) }

        setupObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes the selection under the tracker's own id, so onRestoreInstanceState can read it
        // back from the same bundle.
        inboxSelectionTracker?.onSaveInstanceState(outState)
    }


    private fun setupObservers() {

        // Only applied once a user value is present; while it is null, the onUserLogged observer
        // keeps the logged-out state on screen.
        viewModel.onConversationEmpty().observe(this, androidx.lifecycle.Observer {
            it?.let { isEmpty ->
                if ((viewModel.onUserLogged().value != null))
                    if (isEmpty) showEmptyState() else showConversationState()
            }
        })

        viewModel.onUpdateMessagesLoading().observe(this, androidx.lifecycle.Observer {
            it?.let { binding.containerSwipe.isRefreshing = it }
        })

        viewModel.onUserLogged().observe(this, androidx.lifecycle.Observer {
            // A logged-in user sees the empty state unless conversations are already known to
            // exist.
            if (it == null) showNotLoggedState()
            else if (viewModel.onConversationEmpty().value == false) showConversationState() else showEmptyState()
        })

        viewModel.onConversations().observe(this, androidx.lifecycle.Observer {
            it?.let { inboxAdapter.submitList(it) }
        })

        viewModel.onLoading().observe(this, androidx.lifecycle.Observer {
            // This fragment's class is passed to both calls, so each start and stop request is
            // tied to the same caller.
            it?.let { if (it) mainViewModel.showLoading(javaClass) else mainViewModel.stopLoading(javaClass) }
        })

        viewModel.onSingleConversationSyncDone().observe(this, androidx.lifecycle.Observer {
            it?.let { conversationId -> inboxAdapter.setLoadingDone(conversationId, false) }
        })

        // When the main pager leaves the inbox page, any open selection action mode is closed.
        // inboxTrackerObserver is already set because setupObservers runs after it is created.
        mainViewModel.onCurrentPosition().observe(this, androidx.lifecycle.Observer {
            it?.let { if (it != MainPageStateAdapter.MainPositions.INBOX.position)
                inboxTrackerObserver.selectionActionMode?.finish() }
        })

    }


    private fun showConversationState() {
        binding.containerSwipe.isEnabled = true
        binding.recyclerMessages.visibility = View.VISIBLE

        binding.txtInboxPlaceholder.visibility = View.GONE
        binding.btnInboxPlaceholder.visibility = View.GONE
    }

    /**
     * Clears this fragment's loading entry and disables swipe refresh. The list is made INVISIBLE
     * rather than GONE, so it keeps its layout space.
     */
    private fun showNotLoggedState() {
        mainViewModel.stopLoading(javaClass)

        binding.containerSwipe.isEnabled = false

        binding.txtInboxPlaceholder.visibility = View.VISIBLE
        binding.txtInboxPlaceholder.setText(R.string.message_inbox_placeholder)
        binding.txtInboxPlaceholder.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.vd_flying_message, 0, 0)

        binding.btnInboxPlaceholder.apply {
            setText(R.string.action_login)
            visibility = View.VISIBLE
            setOnClickListener {
                if (this@InboxFragment.context != null) LoginActivity.start(this@InboxFragment.context)
            }
        }

        binding.recyclerMessages.visibility = View.INVISIBLE
    }

    /**
     * Unlike the logged-out state, this leaves the list's visibility as it was and only swaps the
     * placeholder text, icon and button action.
     */
    private fun showEmptyState() {
        binding.containerSwipe.isEnabled = false
        binding.txtInboxPlaceholder.setText(R.string.empty_inbox)
        binding.txtInboxPlaceholder.visibility = View.VISIBLE
        binding.txtInboxPlaceholder.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.vd_mailbox, 0, 0)
        binding.btnInboxPlaceholder.apply {
            visibility = View.VISIBLE
            setText(R.string.action_find_deals)
            setOnClickListener {
                if (this@InboxFragment.context != null) SearchActivity.start(this@InboxFragment.context, SearchQuery())
            }
        }
    }

    /**
     * Conversation keys are Strings, so string storage is needed for the selection to be saved and
     * restored. The "selected_conversations" id names this tracker's entry in the saved bundle.
     */
    private fun createInboxSelectionTracker(): SelectionTracker<String> {
        return SelectionTracker.Builder<String>(
                "selected_conversations",
                binding.recyclerMessages,
                InboxKeyProvider(binding.recyclerMessages),
                ConversationLookUp(binding.recyclerMessages),
                StorageStrategy.createStringStorage()
        ).build()
    }

}
