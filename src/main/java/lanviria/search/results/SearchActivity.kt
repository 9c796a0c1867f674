/*
 * Hosts the search screen: a results fragment, an optional suggestions fragment, a filter list and
 * a filters sheet, all driven by a SearchViewModel from the injected search component. onCreate
 * must assign the view model factory before anything reads viewModel. After that it inflates the
 * layout, starts the observer collector, places the results fragment and wires the click
 * listeners. Filter changes arrive from the sheet's fragment result, from typed queries and from
 * the callback interfaces. Each of these paths writes filtersState and invalidates the paging
 * source so that results reload. Launcher starts the screen with its intent extras and offers
 * helpers that act on a given activity.
 */
package lanviria.search.results

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.extensions.setStartDrawables
import app.search.filter.KeywordsFilter
import app.search.filter.SearchFilters
import app.ui.binding.SearchResultsBinding
import com.mypopsy.android.R
import filters.view.FiltersFragment
import lanviria.di.SearchComponent
import base.BaseActivity
import lanviria.app.LanviriaApp
import lanviria.extensions.getTintedDrawable
import lanviria.search.results.view.SearchFragment
import lanviria.search.suggestions.view.SearchSuggestionsFragment
import app.callbacks.ResultCallback
import search2.BackClickListener
import search2.CloseSearchClickListener
import search2.DeferredActionRunnable
import search2.OpenSearchClickListener
import search2.ResetFiltersClickListener
import search2.SearchConfig
import search2.SearchFilterAdapter
import search2.SearchListener
import search2.SearchViewModel
import search2.SetupObserversCollector
import search2.ShowSearchClickListener
import search2.ToggleFiltersClickListener

class SearchActivity : BaseActivity(), SearchListener, ResultCallback {

    private val withSuggestions: Boolean by lazy {
        // This extra is required and is read lazily on first use. A missing or non-Boolean value
        // throws IllegalArgumentException with the key as its message, and start always sets it.
        intent?.extras?.get(Launcher.EXTRA_WITH_SUGGESTIONS) as? Boolean ?: throw IllegalArgumentException(Launcher.EXTRA_WITH_SUGGESTIONS)
    }

    // initial search filters, if any
    private val searchFilters: SearchFilters? by lazy {
        // This is null when the screen is launched without filters, and the results fragment then
        // receives null.
        intent?.extras?.get(Launcher.EXTRA_SEARCH_FILTERS) as? SearchFilters
    }

    /**
     * Assigned in onCreate. viewModel resolves lazily through this factory, so viewModel must not
     * be touched before that assignment.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var binding: SearchResultsBinding
    lateinit var component: SearchComponent
    val viewModel: SearchViewModel by viewModels { viewModelFactory }
    /**
     * Built on first access, which happens when the adapter is attached to the filters recycler in
     * onCreate.
     */
    val filtersAdapter: SearchFilterAdapter by lazy {
        val clickHandler = FilterClickHandler(this)
        val clearHandler = FilterCloseHandler(this)
        return@lazy SearchFilterAdapter(clickHandler, clearHandler)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject
        val component = LanviriaApp.app().searchComponent()
            .build()

        viewModelFactory = component.viewModelFactory()
        this.component = component

        // binding
        binding = SearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // launchWhenStarted runs the collection while the activity is at least started and
        // suspends it otherwise.
        lifecycleScope.launchWhenStarted { SetupObserversCollector(this@SearchActivity).collect() }

        // inject search results
        supportFragmentManager.commit {
            // Using replace rather than add keeps a single results fragment in the container,
            // seeded with the launch filters.
            replace(binding.containerRecycler.id, SearchFragment.newInstance(searchFilters, SearchConfig.Presets.DEFAULT))
        }

        // back button
        binding.viewSearchBar.btnBack.setOnClickListener(BackClickListener(this))
        // close button
        binding.viewSearchBar.btnClose.setOnClickListener(ResetFiltersClickListener(this))
        // search text
        binding.viewSearchBar.txtSearch.setOnClickListener(ToggleFiltersClickListener(this))
        // filter fab
        binding.btnFabFilter.setOnClickListener(ShowSearchClickListener(this))
        // filters button
        binding.viewSearchBar.btnFilters.setOnClickListener(OpenSearchClickListener(this))
        // search bar container
        binding.viewSearchBar.root.setOnClickListener(CloseSearchClickListener(this))

        // filters chosen in the filters sheet
        supportFragmentManager.setFragmentResultListener(FiltersFragment.REQUEST_CODE_FILTERS, this) { _, result ->
            onResult(result.getSerializable(FiltersFragment.ARG_FILTERS) as? SearchFilters)
        }

        // apply filter adapter
        binding.recyclerFilters.adapter = filtersAdapter

        // show suggestions
        if (withSuggestions) {
            // Posting to the root view runs the runnable later on the main thread, after onCreate
            // has returned.
            binding.root.post(DeferredActionRunnable(this))
        }
    }

    /**
     * A query is applied only once filters exist; otherwise it is ignored. The typed text replaces
     * the keywords in a copy of the current state, and invalidating the paging source makes the
     * results reload with it.
     */
    override fun onQueryChanged(filter: String) {
        // set the keyword into the current filters
        if (viewModel.filters.value != null) {
            hideSuggestions()

            binding.viewSearchBar.btnClose.visibility = View.VISIBLE
            binding.viewSearchBar.txtSearch.text = filter
            binding.viewSearchBar.txtSearch.setStartDrawables(
                getTintedDrawable(this, R.drawable.ic_search, R.color.gray_01)
            )

            // If filtersState holds null, the copy is skipped and nothing reloads.
            viewModel.filtersState.value?.copy(keyWords = KeywordsFilter(filter))?.let {
                viewModel.filtersState.value = it
                viewModel.invalidatePagingSource()
            }
        }
    }

    override fun onCloseSuggestions() {
        hideSuggestions()
    }

    /**
     * When filters is still null, reset runs first. The non-null assertion below relies on reset
     * leaving a value in filters.
     */
    override fun onOpenFilters() {
        hideSuggestions()
        // init the filter
        if (viewModel.filters.value == null) viewModel.reset()
        // open filters
        FiltersFragment.show(supportFragmentManager, viewModel.filters.value!!)
    }

    /**
     * A result equal to the current state is ignored, so delivering the same filters again does
     * not reload. Null is accepted as a new state.
     */
    override fun onResult(filters: SearchFilters?) {
        if (filters != viewModel.filtersState.value) {
            viewModel.filtersState.value = filters
            viewModel.invalidatePagingSource()
        }
    }

    override fun onFinished() {
        viewModel.reset()
    }

    fun showSuggestions() {
        // create suggestions fragment and display it
        val fragment = SearchSuggestionsFragment()

        supportFragmentManager.commit {
            // The tag lets hideSuggestions find this fragment later. Each call adds a new
            // fragment.
            add(binding.containerSuggestions.id, fragment, FRAGMENT_SUGGESTIONS)
            setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    fun hideSuggestions() {
        // Hide suggestions fragment
        supportFragmentManager.findFragmentByTag(FRAGMENT_SUGGESTIONS)?.let { fragment ->
            supportFragmentManager.commit {
                remove(fragment)
            }
        }
    }

    /**
     * Hides the close button and clears the text, undoing what onQueryChanged shows.
     */
    fun clearSearchText() {
        binding.viewSearchBar.btnClose.visibility = View.GONE
        binding.viewSearchBar.txtSearch.text = null
    }

    companion object Launcher {

        internal const val EXTRA_WITH_SUGGESTIONS = "extra_with_suggestions"
        internal const val EXTRA_SEARCH_FILTERS = "extra_search_filters"

        private const val FRAGMENT_SUGGESTIONS = "fragment_search_suggestions"

        /**
         * withSuggestions defaults to true only when no filters are passed. Filters are put into
         * the extras only when they are non-null.
         */
        fun start(context: Context, searchFilters: SearchFilters? = null, withSuggestions: Boolean = searchFilters == null) {
            context.startActivity(
                Intent(context, SearchActivity::class.java).apply {
                    putExtra(EXTRA_WITH_SUGGESTIONS, withSuggestions)
                    searchFilters?.let { putExtra(EXTRA_SEARCH_FILTERS, it) }
                }
            )
        }

        fun showSuggestions(activity: SearchActivity) = activity.showSuggestions()

        /**
         * Does nothing while the view model has no filters, unlike onOpenFilters, which calls
         * reset first.
         */
        fun showFilters(activity: SearchActivity) {
            val filters = activity.viewModel.filters.value
            if (filters != null) {
                FiltersFragment.show(activity.supportFragmentManager, filters)
            }
        }
    }
}
