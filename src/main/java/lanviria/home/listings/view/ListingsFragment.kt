/*
 * Shows the user's own listings as a paged, swipe-to-refresh list, with toolbar search, a
 * bottom-sheet filter dialog, an empty-state placeholder and multi-select deletion through an
 * action mode. The screen's fixed filter comes from the fragment arguments. onViewCreated injects
 * dependencies from the host activity's component first, then wires the view model observers, the
 * toolbar and the list. The filter dialog, the remove-filters link, search reset and the back
 * button all funnel into applyFilter, which stores the filter in ListingsViewModel and posts a
 * fresh data source. The injected factory is read lazily by both view model delegates and the
 * adapter, so none of them may be touched before injection.
 */
package lanviria.home.listings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.FragmentListingsBinding
import binding.ViewListingsFiltersBinding
import binding.ViewPlaceholderItemBinding
import lanviria.extensions.getColorCompat
import lanviria.extensions.getSurfaceColor
import lanviria.extensions.getThemeColor
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import app.ui.decoration.SpacingDecoration
import dialogs.FiltersDialog
import app.attrs.HomeMainViewModel
import javax.inject.Inject
import app.listings.view.RemoveFiltersClickListener
import app.listings.view.ConfirmActionListener
import app.listings.view.UnpublishConfirmListener
import lanviria.analytics.AnalyticsSource
import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.listing.detail.view.ListingDetailActivity
import lanviria.listing.edit.view.EditListingActivity
import navigation.Intents
import user.listing.model.UserListingItem
import app.listings.view.DeleteSelectedListingsAction
import app.listings.view.DeliveryInProgressObserver
import app.listings.view.DoubleTapHandler
import app.listings.view.FilterDialogClickListener
import app.listings.view.ListingsAdapter
import app.listings.view.ListingsRefreshObserver
import app.listings.view.ListingsViewModel
import app.listings.view.LoadingHandler
import app.listings.view.LoggedStateHandler
import app.listings.view.NewListingsHandler
import app.listings.view.RefreshListener
import app.listings.view.RestoreErrorObserver
import app.listings.view.ScreenSelectionHandler
import app.listings.view.SelectionChangedHandler
import lanviria.HomeActivity
import lanviria.auth.view.login.LoginActivity
import lanviria.listing.usecase.ListingFilter
import lanviria.profile.myProfile.view.UserSectionActivity
import lanviria.rate.AppRateManager
import lanviria.selling.view.SellingActivity
import lanviria.util.MultiSelectionManager
import app.ui.adapter.ItemTouchDelegate
import app.ui.adapter.PagedItemAdapter
import app.view.util.InvokeOnClickListener
import app.view.util.PositiveButtonColorListener
import app.view.util.WindowInsetsUtils.applyInsetsPadding
import app.view.util.isNotInflated
import app.view.util.setBackNavigation
import app.sync2.workInfoLiveData

class ListingsFragment : BaseFragment(), ActionMode.Callback {

    /**
     * Read once, on first access, from the arguments written by newInstance. If the entry is
     * missing or is not a ListingFilter, it throws IllegalArgumentException with the key as the
     * message. This is the screen's fixed filter; the active filter lives in
     * listingsViewModel.filter and changes as the user picks options.
     */
    val listingType
            by lazy {
                arguments?.get(EXTRA_LISTING_TYPE) as? ListingFilter
                        ?: throw IllegalArgumentException(EXTRA_LISTING_TYPE)
            }

    /**
     * Filled by component.inject in onViewCreated. Both view model delegates read it on their
     * first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appRateManager: AppRateManager

    /**
     * Assigned in onCreateView. Every view helper below reads it, so they can only run once the
     * view exists.
     */
    lateinit var binding: FragmentListingsBinding

    val listingsViewModel: ListingsViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so it is shared with other fragments of the same host activity and holds
     * the login and tab state.
     */
    val sessionViewModel: HomeMainViewModel by activityViewModels { viewModelFactory }

    /**
     * Created in onViewCreated. onSaveInstanceState, onViewStateRestored and the action mode
     * callbacks all read it.
     */
    lateinit var selectionManager: MultiSelectionManager
    /**
     * selectFilterAt finishes any active mode before switching filter. onDestroyActionMode resets
     * this to null.
     */
    var actionMode: ActionMode? = null
    /**
     * Created on first use. resetToAllListings and the search expand listener also touch it, which
     * inflates it even if the dialog has never been shown.
     */
    val filtersBinding by lazy {
        ViewListingsFiltersBinding.inflate(layoutInflater)
    }
    /**
     * Each option routes to selectFilterAt with its own filter. UNPUBLISHED has no option in this
     * dialog; it is reached only through the arguments.
     */
    val filtersDialog by lazy {
        FiltersDialog(requireContext()).apply {
            setContentView(filtersBinding.root)
            filtersBinding.txtDeliveryListings.setOnClickListener { selectFilterAt(it, ListingFilter.DELIVERIES) }
            filtersBinding.txtExpiredListings.setOnClickListener { selectFilterAt(it, ListingFilter.EXPIRED) }
            filtersBinding.txtPublishedListings.setOnClickListener { selectFilterAt(it, ListingFilter.PUBLISHED) }
            filtersBinding.txtShowAll.setOnClickListener { selectFilterAt(it, ListingFilter.ALL) }
            filtersBinding.txtSoldListings.setOnClickListener { selectFilterAt(it, ListingFilter.SOLD) }
            window?.attributes?.windowAnimations = R.style.SlidingBottomSheetDialogAnimation
        }
    }

    // Scrolls back to the top when a single listing gets inserted
    val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {

        // A paging load that inserts many rows at once leaves the scroll position alone. For
        // example, itemCount 20 does nothing, while a single new listing scrolls to the top.
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            if (itemCount == 1) binding.recyclerUserListings.smoothScrollToPosition(0)
        }
    }

    /**
     * The first access inflates the placeholder and binds it. Later reads reuse the same binding,
     * so inflate runs only once.
     */
    val emptyListingsBinding by lazy {
        ViewPlaceholderItemBinding.bind(binding.viewEmptyListingsPlaceholder.inflate())
    }

    /**
     * Most callbacks call back into this fragment, while republish and restore go straight to the
     * view model. Creating the adapter therefore needs listingsViewModel, and so needs injection
     * done. The observer registered here is unregistered in onDestroy.
     */
    val listingsAdapter: ListingsAdapter by lazy {
        ListingsAdapter(layoutInflater, Glide.with(requireContext()),
                ListingClickCallback(this),
                EditListingCallback(this),
                RepublishListingCallback(listingsViewModel),
                DeleteListingCallback(this),
                ShareListingCallback(this),
                ConfirmDeliveryCallback(this),
                TrackListingCallback(this),
                RestoreListingCallback(listingsViewModel)
        ).apply {
            registerAdapterDataObserver(adapterDataObserver)
        }
    }

    fun scrollToTop() {
        binding.recyclerUserListings.smoothScrollToPosition(0)
    }

    /**
     * The menu resource depends on login state at call time. Clearing first keeps a repeated call
     * from stacking a second copy of the items.
     */
    fun setupToolbar() {
        binding.toolbar.apply {
            val menuRes = if (sessionViewModel.hasUser()) R.menu.menu_listings_logged else R.menu.menu_listings_unlogged
            menu?.clear()
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.menu_add_listing -> {
                        SellingActivity.start(requireContext())
                        return@setOnMenuItemClickListener true
                    }
                    else -> false
                }
            }
            inflateMenu(menuRes)
            (menu?.findItem(R.id.menu_search)?.actionView as? SearchView)?.let { searchView ->
                binding.toolbar.menu.apply {
                    // Expanding the search clears the query. Collapsing discards search results by
                    // posting the plain data source for the current filter, and re-shows both
                    // toolbar items.
                    findItem(R.id.menu_search).setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                        override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                            setEmptyStateVisible(false)
                            listingsViewModel.listings.postValue(listingsViewModel.localPagedListingsUsecase.get().dataSourceFor(listingsViewModel.filter))
                            findItem(R.id.menu_add_listing).isVisible = true
                            findItem(R.id.menu_search).isVisible = true
                            return true
                        }

                        override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                            listingsViewModel.search(null)
                            // Removes the highlight from every filter option, because search
                            // results are not tied to a filter.
                            filtersBinding.root.forEach { it.isActivated = false }
                            return true
                        }
                    })
                }
                searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextSubmit(query: String?): Boolean {
                        searchView.clearFocus()
                        // Trimming with `<= ' '` strips spaces and control characters from both
                        // ends, so "  lamp \n" is searched as "lamp". A null query becomes an
                        // empty string.
                        val searchQuery = query?.trim { it <= ' ' } ?: ""
                        listingsViewModel.search(searchQuery)
                        return true
                    }

                    override fun onQueryTextChange(query: String?): Boolean {
                        // Clearing the field also drops any filter back to ALL and hides the empty
                        // state. Non-empty text is searched on every keystroke.
                        if (query.isNullOrEmpty()) {
                            resetToAllListings()
                            setEmptyStateVisible(false)
                            listingsViewModel.search(null)
                        } else {
                            val searchQuery = query.trim { it <= ' ' }
                            listingsViewModel.search(searchQuery)
                        }
                        return true
                    }
                })
            }
        }
    }

    fun onListingClickCallback(listing: UserListingItem) {
        // A listing not yet on the server has no detail screen, so it opens in the editor.
        val key = listing.listingKey
        if (key != null) ListingDetailActivity.start(requireContext(), key)
        else EditListingActivity.start(requireContext(), listing.id)
    }

    /**
     * The editor receives both the local id and the key, which is null for a listing not yet on
     * the server.
     */
    fun onEditListing(listing: UserListingItem) {
        EditListingActivity.start(requireContext(), listing.id, listing.listingKey)
    }

    /**
     * Negative and positive buttons offer two different actions on the same listing: unpublish or
     * delete. Each listener receives the fragment and the listing.
     */
    fun onDeleteListing(listing: UserListingItem) {
        MaterialAlertDialogBuilder(requireContext(), R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButtonNegative)
            .setTitle(R.string.menu_delete)
            .setMessage(R.string.dialog_message_confirmation_delete_annonce)
            .setNegativeButton(R.string.menu_unpublish, UnpublishConfirmListener(this, listing))
            .setPositiveButton(R.string.menu_delete, ConfirmActionListener(this, listing))
            .create()
            .show()
    }

    /**
     * A listing without a key cannot be shared, so the tap does nothing.
     */
    fun onShareListing(listing: UserListingItem) {
        listing.listingKey?.let { Intents.share(requireContext(), it) }
    }

    /**
     * Without a delivery key the tap is ignored; the same holds for tracking below.
     */
    fun onConfirmDelivery(listing: UserListingItem) {
        listing.deliveryKey?.let { ConfirmDeliveryWizardActivity.start(requireContext(), it, AnalyticsSource.DELIVERIES) }
    }

    fun onTrackListing(listing: UserListingItem) {
        listing.deliveryKey?.let { TrackDeliveryActivity.launch(requireContext(), it) }
    }

    /**
     * Showing the placeholder inflates it through the lazy binding. Hiding only touches it once it
     * is inflated, so hiding never inflates it. The swipe container always takes the opposite
     * visibility.
     */
    fun setEmptyStateVisible(isVisible: Boolean) {
        if (isVisible) {
            emptyListingsBinding.root.isVisible = true
        } else if (!binding.viewEmptyListingsPlaceholder.isNotInflated && !isVisible) {
            emptyListingsBinding.root.isVisible = false
        }
        binding.containerSwipe.isVisible = !isVisible
    }

    /**
     * Does work only while the placeholder is still uninflated. The first read of
     * emptyListingsBinding inside inflates it, so later calls skip this block. The texts reflect
     * login state at that moment, while the button re-checks login at click time.
     */
    fun showEmptyPlaceholder() {
        if (binding.viewEmptyListingsPlaceholder.isNotInflated) {
            val btnRes = if (sessionViewModel.hasUser()) R.string.action_sell_today else R.string.menu_login
            val descriptionRes = if (sessionViewModel.hasUser()) R.string.hint_out_of_stock else R.string.title_welcome
            emptyListingsBinding.run {
                // applyFilter sets the toolbar title just before calling this method, so the
                // placeholder title matches the active filter.
                txtTitle.text = binding.toolbar.title
                txtDescription.setText(descriptionRes)
                btnPlaceholder.run {
                    setText(btnRes)
                    setOnClickListener {
                        if (sessionViewModel.hasUser()) {
                            SellingActivity.start(requireContext())
                        } else {
                            LoginActivity.startForResult(this@ListingsFragment)
                        }
                    }
                }
                // For a logged-out user, the list container is hidden at once. For a logged-in
                // user, visibility is left unchanged here.
                if (!sessionViewModel.hasUser()) {
                    setEmptyStateVisible(true)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentListingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only these two hosts carry homeComponent. Any other host throws IllegalStateException
        // through error(). This must run before anything reads an injected field.
        val component = when (activity) {
            is HomeActivity -> (requireActivity() as HomeActivity).homeComponent
            is UserSectionActivity -> (requireActivity() as UserSectionActivity).homeComponent
            else -> error("Activity $this not expected")
        }
        component.inject(this)

        // Requests the user before the user observer below is registered.
        sessionViewModel.requestUser()

        sessionViewModel.user.observe(viewLifecycleOwner, LoggedStateHandler(this))

        sessionViewModel.tabState.observe(viewLifecycleOwner, ScreenSelectionHandler(this))

        sessionViewModel.previousTabState.observe(viewLifecycleOwner, DoubleTapHandler(this))

        listingsViewModel.pagedListings.observe(viewLifecycleOwner, NewListingsHandler(this))

        // Loading state follows the WorkManager work info for the work named "Listings-Sync".
        listingsViewModel.workManager.workInfoLiveData("Listings-Sync")
                .observe(viewLifecycleOwner, LoadingHandler(this))

        listingsViewModel.refreshSubject.observe(viewLifecycleOwner, ListingsRefreshObserver(this))

        listingsViewModel.deliveryInProgressEvent.observe(viewLifecycleOwner, DeliveryInProgressObserver(this))

        listingsViewModel.restoreErrorEvent.observe(viewLifecycleOwner, RestoreErrorObserver(this))

        applyInsetsPadding(binding.root)

        // Runs after injection, because the menu choice reads sessionViewModel.
        setupToolbar()

        (activity as? UserSectionActivity)?.run {
            // Back navigation on the toolbar is added only inside UserSectionActivity.
            binding.toolbar.setBackNavigation(this)
        }

        binding.txtRemoveFilters.setOnClickListener(RemoveFiltersClickListener(this))
        // Tints the start drawable. mutate() keeps the tint from spreading to other views that
        // share the same drawable.
        binding.txtRemoveFilters.compoundDrawablesRelative.first().mutate().setTint(requireContext().getColorCompat(R.color.dark_blue))

        binding.btnFilter.setOnClickListener(FilterDialogClickListener(this))

        binding.containerSwipe.run {
            setOnRefreshListener(RefreshListener(this@ListingsFragment))
            setColorSchemeColors(getThemeColor(requireContext(), R.attr.colorPrimary), getThemeColor(requireContext(), R.attr.colorSecondary))
        }

        binding.recyclerUserListings.run {
            // The first read of listingsAdapter here is what creates the adapter.
            adapter = listingsAdapter
            if (context != null) {
                addItemDecoration(SpacingDecoration(context))
            }
        }

        selectionManager = MultiSelectionManager(binding.recyclerUserListings,
                PagedItemAdapter(binding.recyclerUserListings, 1),
                ItemTouchDelegate(binding.recyclerUserListings, 1),
                SelectionChangedHandler(this))
        // The manager is attached to the fragment lifecycle so it can follow it.
        lifecycle.addObserver(selectionManager)

        applyFilter(listingType)

        // On the unfiltered screen, back first clears the search and any filter
        if (listingType == ListingFilter.ALL) {
            // The callback is tied to the view lifecycle, so it goes away with the view. With
            // filter ALL and search collapsed, it steps aside for the next handler. Otherwise it
            // resets the screen. In that branch applyFilter(ALL) runs first, so resetToAllListings
            // then finds the filter already ALL and changes nothing.
            activity?.onBackPressedDispatcher
                    ?.addCallback(viewLifecycleOwner) {
                        val searchExpanded = binding.toolbar.menu.findItem(R.id.menu_search)?.isActionViewExpanded == true
                        if (listingsViewModel.filter == ListingFilter.ALL && !searchExpanded) {
                            // Disabling the callback before re-dispatching keeps this same
                            // callback from catching the press again. Re-enabling it afterwards
                            // restores it for the next press.
                            isEnabled = false
                            activity?.onBackPressedDispatcher?.onBackPressed()
                            isEnabled = true
                        } else {
                            applyFilter(listingType)
                            collapseSearch()
                            resetToAllListings()
                        }
                    }
        }
    }

    /**
     * Acts only when a narrower filter is active. It marks "show all" as the chosen option and
     * hides the remove-filters link.
     */
    fun resetToAllListings() {
        if (listingsViewModel.filter != ListingFilter.ALL) {
            binding.toolbar.title = getString(R.string.title_listings)
            filtersBinding.root.forEach {
                it.isActivated = false
            }
            filtersBinding.txtShowAll.isActivated = true
            binding.txtRemoveFilters.isVisible = false
            applyFilter(ListingFilter.ALL)
        }
    }

    /**
     * Re-shows both items before collapsing. Collapsing fires onMenuItemActionCollapse, which
     * posts the data source for the filter still stored in the view model.
     */
    fun collapseSearch() {
        val menu = binding.toolbar.menu
        menu.findItem(R.id.menu_search)?.run {
            menu.findItem(R.id.menu_add_listing).isVisible = true
            menu.findItem(R.id.menu_search).isVisible = true
            if (isActionViewExpanded) collapseActionView()
        }
    }

    /**
     * Order matters here. collapseSearch runs before applyFilter, so the collapse listener first
     * posts data for the old filter, and applyFilter then replaces it with the new one.
     */
    fun selectFilterAt(view: View, filter: ListingFilter) {
        filtersBinding.root.forEach {
            it.isActivated = false
        }
        actionMode?.finish()
        view.isActivated = true
        collapseSearch()
        filtersDialog.dismiss()
        applyFilter(filter)
    }

    /**
     * The title is always updated. The data source is swapped only when the filter actually
     * changes: the current paged source is invalidated, then a new one is posted. The
     * remove-filters link appears only on an ALL screen with a narrower filter active. For
     * example, listingType ALL with SOLD active shows it, while listingType SOLD never shows it.
     */
    fun applyFilter(filter: ListingFilter) {
        binding.toolbar.title = when (filter) {
            ListingFilter.ALL -> getString(R.string.title_listings)
            ListingFilter.PUBLISHED -> getString(R.string.filter_listings_published)
            ListingFilter.SOLD -> getString(R.string.filter_listings_sold)
            ListingFilter.EXPIRED -> getString(R.string.filter_listings_expired)
            ListingFilter.DELIVERIES -> getString(R.string.filter_listings_deliveries)
            ListingFilter.UNPUBLISHED -> getString(R.string.filter_listings_unpublished)
        }
        listingsViewModel.run {
            if (this.filter != filter) {
                this.filter = filter
                pagedListings.value?.dataSource?.invalidate()
                listings.postValue(localPagedListingsUsecase.get().dataSourceFor(filter))
            }
        }
        // The scroll to top is delayed by 400 ms.
        runDelayed(400L) { scrollToTop() }
        showEmptyPlaceholder()
        binding.txtRemoveFilters.isVisible = filter != ListingFilter.ALL && listingType == ListingFilter.ALL
    }

    /**
     * Inflates the delete menu and recolors the status bar to the surface color for as long as the
     * mode runs.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        mode?.menuInflater?.inflate(R.menu.menu_action_mode_delete_single, menu)
        activity?.run {
            window?.statusBarColor = getSurfaceColor(this)
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = true

    /**
     * Only item_delete is handled; any other item returns false. Selection keys become Long ids.
     * The count picks the plural form and fills the message, so 3 selected listings use quantity
     * 3. Confirming runs DeleteSelectedListingsAction with those ids and the mode.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.item_delete -> {
                val listIds = selectionManager.selectionTracker.selection.map {
                    it.toLong()
                }
                val context = requireContext()
                val count = listIds.size
                val onConfirm = DeleteSelectedListingsAction(this, listIds, mode)
                val title = context.resources.getString(R.string.menu_delete)
                val message = context.resources.getQuantityString(R.plurals.message_delete_listings, count, count)
                val dialog = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton)
                        .setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.yes, InvokeOnClickListener(onConfirm))
                        .setNegativeButton(android.R.string.no, null)
                        .create()
                dialog.setOnShowListener(PositiveButtonColorListener(dialog, context))
                dialog.show()
                return true
            }
        }
        return false
    }

    /**
     * Ending the mode, whether by finish or by the user, clears the selection.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        selectionManager.selectionTracker.clearSelection()
        actionMode = null
    }

    /**
     * The selection survives recreation through the saved bundle, which onViewStateRestored reads
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectionManager.saveSelection(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        selectionManager.restoreSelection(savedInstanceState)
    }

    /**
     * Pairs with the registration made when the adapter was created.
     */
    override fun onDestroy() {
        listingsAdapter.unregisterAdapterDataObserver(adapterDataObserver)
        super.onDestroy()
    }

    companion object {

        const val DEFAULT_FLAG = 0

        private const val EXTRA_LISTING_TYPE = "extra_listing_type"

        /**
         * Stores the filter under the key that listingType reads. A fragment built without this
         * helper throws on the first read of listingType.
         */
        @JvmStatic
        fun newInstance(deliveryType: ListingFilter) = ListingsFragment().apply {
            arguments = bundleOf(EXTRA_LISTING_TYPE to deliveryType)
        }
    }
}
