/*
 * Shows paged search results in a grid for a filter set and search config read from the fragment
 * arguments. Once the view exists, it injects its dependencies and connects the adapter's load
 * state flows to observers. It then sets up the recycler view, shows a shimmer loading overlay and
 * starts the search, either at once or after a fine location permission request. The view model
 * lives in the activity's store, so the activity and the click handlers work on the same instance.
 * Login results replay a pending action held either in this fragment or in the view model.
 */
package lanviria.search.results.view

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.events.EventBusApi
import app.extensions.viewBinding
import app.search.filter.SearchFilters
import app.ui.binding.ButtonPanelBinding
import app.ui.binding.FragmentSearchBinding
import base.BaseFragment
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import connectivity.ConnectivityObserver
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import app.permissions.PermissionResultEvent
import lanviria.app.LanviriaApp
import lanviria.auth.view.login.LoginActivity
import lanviria.auth.view.login.LoginContract
import lanviria.rate.AppRateManager
import lanviria.search.listing.ConnectionChangedHandler
import lanviria.search.listing.EmptyStateFlowMapper
import lanviria.search.listing.EmptyStateVisibilityCoroutine
import lanviria.search.listing.ListingAdapter
import lanviria.search.listing.LoadingFlowFilter
import lanviria.search.listing.NotLoadingFlowMapper
import lanviria.search.listing.PagingStateFlowFilter
import lanviria.search.listing.SearchObserversSetup
import lanviria.search.listing.SearchSpanSizeLookup
import lanviria.search.results.SearchActivity
import lanviria.util.FragmentViewBindingDelegate
import search2.SearchConfig
import search2.SearchLoadStateAdapter
import search2.SearchViewModel

class SearchFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var bus: EventBusApi

    @Inject
    lateinit var appRateManager: AppRateManager

    private val bindingDelegate: FragmentViewBindingDelegate<FragmentSearchBinding> = viewBinding(BindingFunction)
    val binding: FragmentSearchBinding by bindingDelegate

    /**
     * The view model is kept in the activity's store. The factory is read only on first access,
     * which must come after injection in onViewCreated.
     */
    val viewModel: SearchViewModel by createViewModelLazy(
        SearchViewModel::class,
        ActivityViewModelStoreProvider(this)
    ) { viewModelFactory }
    /**
     * Column count of the grid, read each time the layoutManager getter builds a manager.
     */
    var spanCount = 2

    /**
     * Falls back to the default preset when the argument is missing or is not a SearchConfig.
     */
    private val searchConfig: SearchConfig by lazy {
        arguments?.get(ARG_SEARCH_CONFIG) as? SearchConfig ?: SearchConfig.Presets.DEFAULT
    }

    var pendingLoginAction: (() -> Unit)? = null
    /**
     * The pending action runs only after a successful login, and it is cleared whatever the
     * result, so a cancelled login drops it.
     */
    val loginLauncher = registerForActivityResult(LoginContract()) { user ->
        if (user != null) {
            pendingLoginAction?.invoke()
        }
        pendingLoginAction = null
    }
    /**
     * Whatever the answer, the search starts, the outcome is posted on the bus and the loading
     * overlay is hidden.
     */
    private val locationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            viewModel.startSearch(selectedFilters, searchConfig)
            bus.post(PermissionResultEvent(ACCESS_FINE_LOCATION, granted))
            setFullLoading(false)
        }

    /**
     * Built on first use, and every handler calls back into this fragment; hideActions follows the
     * config's featured flag.
     */
    val resultsAdapter: ListingAdapter by lazy {
        ListingAdapter(
            SearchResultClickHandler(this),
            FavoriteClickHandler(this),
            ChatClickHandler(this),
            CreateDeliveryClickHandler(this),
            EditClickHandler(this),
            ShareClickHandler(this),
            hideActions = searchConfig.featured
        )
    }

    // A new one for each view: a layout manager serves a single RecyclerView.
    private val layoutManager: GridLayoutManager get() =
        GridLayoutManager(requireContext(), spanCount).apply {
            spanSizeLookup = SearchSpanSizeLookup(this@SearchFragment)
        }

    /**
     * Inflated on first access for each view; later accesses reuse the same binding.
     */
    val viewEmptyBinding: ButtonPanelBinding by viewBinding {
        ButtonPanelBinding.bind(binding.viewEmpty.inflate())
    }

    /**
     * Created on first read and kept afterwards; if the first read comes while no view exists, it
     * yields null.
     */
    val networkErrorSnackbar: Snackbar? by lazy {
        view?.let {
            Snackbar.make(binding.root, R.string.message_status_network_error, Snackbar.LENGTH_INDEFINITE)
        }
    }

    /**
     * Read from the arguments on every access; it is null when no filters were passed.
     */
    val selectedFilters: SearchFilters? get() = arguments?.getSerializable(ARG_SELECTED_FILTERS) as? SearchFilters

    /**
     * A successful login started with LoginActivity.requestCode runs the view model's
     * pendingAction value and then sets pendingActionState to null. Any other result goes to the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == LoginActivity.requestCode && resultCode == RESULT_OK) {
            viewModel.pendingAction.value?.invoke()
            viewModel.pendingActionState.value = null
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?) =
        inflater.inflate(R.layout.fragment_search, container, false)

    /**
     * Injection must come before anything else here, since the view model factory, bus and rate
     * manager are used by the steps that follow. The component comes from a hosting
     * SearchActivity, or a new search component is built.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ((activity as? SearchActivity)?.component ?: LanviriaApp.component().searchComponent().build())
            .inject(this)

        // Connectivity changes are passed to ConnectionChangedHandler for this fragment.
        ConnectivityObserver.observe(this, ConnectivityObserver(requireContext(), ConnectionChangedHandler(this)))

        // Skips the initial emission so only later load state changes are observed
        val notLoadingFlow = NotLoadingFlowMapper(resultsAdapter.loadStateFlow).distinctUntilChanged().drop(1)
        // Empty state values are deduplicated and applied by EmptyStateVisibilityCoroutine as they
        // pass through, before LoadingFlowFilter sees them.
        val emptyStateFlow = LoadingFlowFilter(
            EmptyStateFlowMapper(resultsAdapter.loadStateFlow, this).distinctUntilChanged()
                .onEach(EmptyStateVisibilityCoroutine(this))
        )
        val pagingStateFlow = PagingStateFlowFilter(resultsAdapter.loadStateFlow, this)
        // The three flows are handled by SearchObserversSetup only while the view lifecycle is at
        // least STARTED; collection is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(
            SearchObserversSetup(this, notLoadingFlow, emptyStateFlow, pagingStateFlow)
        )
        setupSearchRecyclerView()
        // The overlay stays up until setFullLoading(false) is called, for example by the
        // permission callback.
        setFullLoading(true)

        // The search starts at once only when the filters carry no position and location
        // permission is already granted. Otherwise, the permission is requested and its callback
        // starts the search; for example, filters that include a position filter still go through
        // the request.
        if (selectedFilters?.positionFilter == null && ContextCompat.checkSelfPermission(
                requireActivity(),
                ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.startSearch(selectedFilters, searchConfig)
        } else {
            locationPermissionLauncher.launch(ACCESS_FINE_LOCATION)
        }
    }

    private fun setupSearchRecyclerView() {
        binding.recyclerSearchResults.run {
            setHasFixedSize(true)
            // The getter builds a new manager on each call.
            layoutManager = this@SearchFragment.layoutManager
            // The header and footer adapters show the paging load state before and after the list.
            adapter = resultsAdapter.withLoadStateHeaderAndFooter(
                header = SearchLoadStateAdapter(),
                footer = SearchLoadStateAdapter()
            )
        }
    }

    fun setFullLoading(enable: Boolean) {
        // Returns early when the overlay already matches the request, so for example two calls
        // with true start the shimmer only once.
        if (enable && binding.containerLoading.root.isVisible ||
            !enable && !binding.containerLoading.root.isVisible
        ) {
            return
        }
        binding.containerLoading.root.isVisible = enable
        if (enable) {
            binding.containerLoading.root.startShimmer()
        } else {
            binding.containerLoading.root.stopShimmer()
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance and by the getters that read the arguments back.
         */
        private const val ARG_SELECTED_FILTERS = "arg_selected_filters"
        private const val ARG_SEARCH_CONFIG = "arg_search_config"
        /**
         * The config is kept with null filters too; selectedFilters then reads null.
         */
        fun newInstance(filters: SearchFilters?, config: SearchConfig): SearchFragment {
            return SearchFragment().apply {
                arguments = bundleOf(
                    ARG_SELECTED_FILTERS to filters,
                    ARG_SEARCH_CONFIG to config
                )
            }
        }
    }
}
