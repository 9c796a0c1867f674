/*
 * Shows the user's conversation list with pull-to-refresh, multi-select deletion and an
 * empty-state placeholder. onViewCreated takes the view model factory from the host activity's
 * component, builds the adapter and selection manager, and subscribes observer classes to the view
 * models' live data. Those observers and handlers call back into updateEmptyState,
 * onSelectionChanged and the selection manager. Selection changes start and end a support action
 * mode, and this fragment is that mode's callback. The delete and select-all actions work on the
 * selection tracker's keys.
 */
package lanviria.conversation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.selection.Selection
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.collect.Lists
import com.mypopsy.android.R
import animation.ListItemAnimator
import base.BaseFragment
import chat.ui.ConversationListAdapter
import app.conversation.ConversationClickHandler
import app.conversation.ConversationsEmptyStateObserver
import app.conversation.ConversationsViewModel
import app.conversation.DeleteErrorObserver2
import app.conversation.DeleteSelectedAction
import app.conversation.MenuItemClickListener
import app.conversation.PullToRefreshListener
import app.conversation.RefreshingObserver
import app.conversation.SelectionChangedHandler
import app.conversation.ToolbarItemHandler
import app.conversation.UserSyncObserver
import lanviria.conversation.view.ConversationsBinding
import lanviria.conversation.view.EmptyConversationsBinding
import lanviria.extensions.getColorCompat
import lanviria.extensions.getSurfaceColor
import lanviria.HomeActivity
import lanviria.auth.view.login.LoginActivity
import lanviria.profile.myProfile.view.UserSectionActivity
import lanviria.search.results.SearchActivity
import lanviria.util.MultiSelectionManager
import app.ui.adapter.ItemTouchDelegate
import app.ui.adapter.PagedItemAdapter
import app.attrs.HomeMainViewModel
import app.view.util.InvokeOnClickListener
import app.view.util.PositiveButtonColorListener
import app.view.util.applyInsetsPadding
import app.view.util.setBackNavigation
import app.sync2.workInfoLiveData

class ConversationsFragment : BaseFragment(), ActionMode.Callback {

    companion object {
        private const val DEFAULT_POSITION = 0
    }

    /**
     * Assigned in onViewCreated, and both lazy view models read it when they are first accessed,
     * so neither may be touched before that assignment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: ConversationsBinding

    /**
     * Kept in this fragment's own ViewModelStore.
     */
    val conversationsViewModel: ConversationsViewModel by createViewModelLazy(
        ConversationsViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this))
    ) { viewModelFactory }
    /**
     * Kept in the host activity's ViewModelStore, so it is shared with anything else in that
     * activity that uses the same store.
     */
    val sessionViewModel: HomeMainViewModel by createViewModelLazy(
        HomeMainViewModel::class,
        ActivityViewModelStoreProvider(this)
    ) { viewModelFactory }

    lateinit var conversationsAdapter: ConversationListAdapter
    /**
     * Non-null only while the selection action mode is running. onDestroyActionMode sets it back
     * to null.
     */
    var actionMode: ActionMode? = null
    private var emptyBindingCache: EmptyConversationsBinding? = null
    /**
     * Inflates the placeholder stub on first access for each view. Later accesses reuse the same
     * binding until the view is recreated.
     */
    val emptyConversationsBinding: EmptyConversationsBinding
        get() = emptyBindingCache ?: EmptyConversationsBinding.bind(binding.emptyConversationsPlaceholder.inflate())
            .also { emptyBindingCache = it }


    /**
     * Replaced each time the view is created, because it is bound to that view's RecyclerView.
     */
    lateinit var selectionManager: MultiSelectionManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any host other than these two activities throws, since there would be no component to
        // take the factory from.
        val component = when (activity) {
            is HomeActivity -> (activity as HomeActivity).homeComponent
            is UserSectionActivity -> (activity as UserSectionActivity).homeComponent
            else -> throw IllegalStateException("Unknown activity: $activity")
        }
        // This must come before the first view model access below, or the lazy factory would read
        // an uninitialized property.
        viewModelFactory = component.viewModelMap()

        if (activity is UserSectionActivity) {
            // Back navigation is added only when the list is hosted in the user section.
            binding.toolbar.setBackNavigation(requireActivity())
        }
        val clickHandler = ConversationClickHandler(this)
        conversationsAdapter = ConversationListAdapter(clickHandler)
        // Registered on the adapter built here, and unregistered in onDestroy.
        conversationsAdapter.registerAdapterDataObserver(adapterDataObserver)

        binding.container.applyInsetsPadding()
        binding.recyclerMessages.adapter = conversationsAdapter
        binding.recyclerMessages.itemAnimator = ListItemAnimator()
        binding.containerSwipe.setOnRefreshListener(PullToRefreshListener(this))
        binding.containerSwipe.setColorSchemeColors(*intArrayOf(binding.containerSwipe.context.getColorCompat(R.color.accent)))

        val popup = binding.toolbar

        // The conversations menu is inflated only when either remote configuration check is true.
        // Otherwise the toolbar gets no menu from this code.
        if (conversationsViewModel.remoteConfiguration.isDeliveryLoggiEnabled()
                || conversationsViewModel.remoteConfiguration.getBoolean("feature_delivery_validation_bypass")) {
            popup.inflateMenu(R.menu.menu_conversations)
        }
        popup.setOnMenuItemClickListener(MenuItemClickListener(ToolbarItemHandler(this), 0))
        // When the view is recreated, the previous manager is removed from the lifecycle before
        // the new one is added, so only the current view's manager receives lifecycle events.
        if (::selectionManager.isInitialized) {
            lifecycle.removeObserver(selectionManager)
        }
        selectionManager = messageSelectionManager(binding.recyclerMessages)
        lifecycle.addObserver(selectionManager)
        sessionViewModel.requestUser()
        // All observers are bound to viewLifecycleOwner. They stop when the view is destroyed and
        // are added afresh on the next onViewCreated.
        conversationsViewModel.pagedConversations.observe(viewLifecycleOwner, ConversationsEmptyStateObserver(this))
        conversationsViewModel.workManager
            .workInfoLiveData("SyncConversationsWorker")
            .observe(viewLifecycleOwner, RefreshingObserver(this))
        conversationsViewModel.deliveryActiveEvent.observe(viewLifecycleOwner, DeleteErrorObserver2(this))
        sessionViewModel.user.observe(viewLifecycleOwner, UserSyncObserver(this))
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        // Adds the delete and select-all items to the mode's menu. If mode or menu is null,
        // nothing is inflated.
        mode?.menuInflater?.inflate(R.menu.menu_action_mode_delete_multiple, menu)
        activity?.let { it.window?.statusBarColor = getSurfaceColor(it) }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = true

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_delete -> {
                // Copies the current selection into a new list, so clearing the selection when the
                // mode finishes does not change the keys given to the delete action.
                val pkeys = Lists.newArrayList(selectionManager.selectionTracker.selection)
                val context = requireContext()
                val size = pkeys.size
                val deleteAction = DeleteSelectedAction(this, pkeys, mode)
                val title = context.resources.getString(R.string.menu_delete)
                // The count is passed twice: once to choose the plural form and once as the format
                // argument. For example, 3 selected gives the plural text formatted with 3.
                val message = context.resources.getQuantityString(R.plurals.msg_delete_conversation, size, size)
                val dialog = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.yes, InvokeOnClickListener(deleteAction))
                    .setNegativeButton(android.R.string.no, null)
                    .create()
                // The positive button's color is applied on show, because the dialog's buttons
                // exist only after it is shown.
                dialog.setOnShowListener(PositiveButtonColorListener(dialog, context))
                dialog.show()
            }
            R.id.item_all -> {
                // If the adapter has no current list, nothing is selected. Otherwise every loaded
                // item's id is selected one at a time.
                conversationsAdapter.currentList
                    ?.toList()
                    ?.map { it.id }
                    ?.forEach {
                        selectionManager.selectionTracker.select(it)
                    }
            }
            else -> return false
        }
        return true
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            R.layout.fragment_conversations,
            container,
            false)
        binding = ConversationsBinding.bind(view)
        // Drops any placeholder binding from the previous view, because the new layout has its own
        // unused stub.
        emptyBindingCache = null
        return binding.root
    }

    override fun onDestroy() {
        conversationsAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroy()
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        selectionManager.selectionTracker.clearSelection()
        actionMode = null
    }

    /**
     * Clears the selection whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        selectionManager.selectionTracker.clearSelection()
        super.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectionManager.saveSelection(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        selectionManager.restoreSelection(savedInstanceState)
    }

    fun updateEmptyState() {
        // Both texts follow the same check. With a user, the placeholder asks to find deals under
        // the empty-inbox title. Without one, it offers login under the login prompt.
        val buttonText = if (sessionViewModel.hasUser()) R.string.action_find_deals else R.string.menu_login
        val title = if (sessionViewModel.hasUser()) R.string.empty_inbox else R.string.message_conversations_login
        // End the swipe container at the guideline so the placeholder shows below it
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.container)
        // Ties the swipe container's bottom to the guideline's top, which leaves room for the
        // placeholder underneath.
        constraintSet.connect(R.id.container_swipe, ConstraintSet.BOTTOM, R.id.guideline3, ConstraintSet.TOP)
        constraintSet.applyTo(binding.container)

        emptyConversationsBinding.run {
            root.visibility = View.VISIBLE
            txtTitle.setText(title)
            btnPlaceholder.setText(buttonText)
            // hasUser is checked again on click, so the action matches the session at tap time
            // rather than at setup.
            btnPlaceholder.setOnClickListener {
                if (sessionViewModel.hasUser()) {
                    SearchActivity.start(requireContext())
                } else {
                    LoginActivity.startForResult(this@ConversationsFragment)
                }
            }
        }
        // Pull-to-refresh is disabled when there is no user. The list is then hidden.
        binding.containerSwipe.isEnabled = sessionViewModel.hasUser()
        binding.recyclerMessages.visibility = View.GONE
    }

    /**
     * Any moved range scrolls the list back to position 0. For example, a conversation moving to
     * the top keeps the top in view.
     */
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            binding.recyclerMessages.scrollToPosition(DEFAULT_POSITION)
        }
    }

    /**
     * The first selected conversation starts the action mode, its title counts the selection, and
     * an emptied selection ends it.
     */
    fun onSelectionChanged(selection: Selection<String>) {
        // Going from 0 to 1 selected starts the mode with this fragment as its callback. At 3
        // selected, the title is the selected-count string formatted with 3. Finishing the mode
        // runs onDestroyActionMode, which clears the selection and resets actionMode to null.
        if (actionMode == null && !selection.isEmpty) {
            actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(this)
        }
        if (selection.isEmpty) {
            actionMode?.finish()
        } else {
            actionMode?.title = getString(R.string.msg_selected, selection.size())
        }
    }

    /**
     * Builds the selection manager over the given RecyclerView. SelectionChangedHandler receives
     * this fragment.
     */
    private fun messageSelectionManager(recycler : RecyclerView): MultiSelectionManager {
        val itemProvider = PagedItemAdapter(recycler, 0)
        val detailsLookup = ItemTouchDelegate(recycler, 0)
        val manager = MultiSelectionManager(recycler, itemProvider, detailsLookup, SelectionChangedHandler(this))
        return manager
    }
}
