/*
 * Runs the search suggestions screen, which has a search bar, a tappable hint, an overlay and a
 * list of saved queries. onViewCreated wires each view to a small listener or action object, most
 * of which take this fragment and call back into it. Submitting and closing both end at the
 * hosting activity through SearchListener. submitSearchText reads the typed text and saves a
 * non-empty query before submitting it, while tapped history items go straight to submitSearch.
 * The binding and the injected factory must be set before any listener or the view model is used.
 */
package lanviria.search.suggestions.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import kotlinx.coroutines.launch
import base.BaseFragment
import lanviria.app.LanviriaApp
import app.ui.binding.FragmentSearchSuggestionsBinding
import search2.SearchListener
import app.view.util.addBackPressCallback
import app.view.util.EditorActionListener
import app.view.util.hideKeyboard
import search.suggestions.ui.SubmitSearchAction
import search.suggestions.ui.OpenFiltersClickListener
import search.suggestions.ui.ShowKeyboardRunnable
import search.suggestions.ui.SaveSearchAction
import search.suggestions.ui.SearchCloseClickListener
import search.suggestions.ui.SearchDismissClickListener
import search.suggestions.ui.SearchEditorActionListener
import search.suggestions.ui.SearchHintWatcher
import search.suggestions.ui.SearchHistoryAdapter
import search.suggestions.ui.SearchSubmitClickListener
import search.suggestions.ui.SearchSuggestionsViewModel
import search.suggestions.ui.SetupObserversCollector
import search.suggestions.ui.CloseSuggestionsAction

class SearchSuggestionsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment's own ViewModelStore through the two providers, so it lives as long
     * as the fragment. The factory is read lazily on first access, which throws if injection has
     * not run yet.
     */
    val viewModel: SearchSuggestionsViewModel by createViewModelLazy(
        SearchSuggestionsViewModel::class,
        ViewModelStoreProvider(FragmentProvider(this)),
        factoryProducer = { viewModelFactory }
    )

    /**
     * Built on first use. Both handlers keep a reference to this fragment, so taps on list rows
     * call back into it.
     */
    val suggestionsAdapter by lazy {
        SearchHistoryAdapter(
            ItemClickHandler(this), ItemRemovedClickHandler(this)
        )
    }

    /**
     * Set in onCreateView. The companion functions and the handlers read it, so they work only
     * once the view exists.
     */
    lateinit var binding: FragmentSearchSuggestionsBinding

    override fun onCreateView(inflater: LayoutInflater, c: ViewGroup?, state: Bundle?): View {
        binding = FragmentSearchSuggestionsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        // Injection comes before anything that touches viewModel, because the lazy factoryProducer
        // returns this lateinit factory.
        LanviriaApp.component.inject(this)
        super.onViewCreated(view, state)

        // Overlay
        binding.containerOverlay.apply {
            isClickable = false //before setting OnClickListener.
            setOnClickListener(SearchDismissClickListener(this@SearchSuggestionsFragment))
        }

        // "Search for" hint
        binding.txtSearchForHint.setOnClickListener(SearchSubmitClickListener(this))

        // Search Toolbar
        binding.viewSearchBar.apply {
            btnBack.setOnClickListener(SearchCloseClickListener(this@SearchSuggestionsFragment))
            btnToolbarFilters.setOnClickListener(OpenFiltersClickListener(this@SearchSuggestionsFragment))
            editSearch.apply {
                // Click Magnifier
                setOnEditorActionListener(
                    EditorActionListener(
                        SubmitSearchAction(this@SearchSuggestionsFragment)
                    )
                )
                addTextChangedListener(SearchHintWatcher(this@SearchSuggestionsFragment))
                setOnEditorActionListener(SearchEditorActionListener(this@SearchSuggestionsFragment))
            }
        }

        // Suggestions: Recycler
        binding.recyclerSuggestions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = suggestionsAdapter
        }

        // Posted so the keyboard is shown on a later pass, once the view is attached.
        binding.viewSearchBar.editSearch.post(ShowKeyboardRunnable(this))

        // Observers
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Collection starts when the view lifecycle reaches STARTED and is suspended below it.
            // It is cancelled when the view is destroyed.
            SetupObserversCollector(this@SearchSuggestionsFragment).collect()
        }

        // OnBackPress
        requireActivity().addBackPressCallback(
            viewLifecycleOwner,
            CloseSuggestionsAction(this)
        )
    }

    /**
     * Used for both typed and tapped queries. It only hides the keyboard and notifies the
     * activity, and saves nothing itself.
     */
    fun submitSearch(query: String) {
        // The activity must implement SearchListener, or the cast throws.
        binding.viewSearchBar.editSearch.hideKeyboard()
        (requireActivity() as SearchListener).onQueryChanged(query)
    }

    companion object {
        const val INITIAL_VALUE = 0

        @JvmStatic
        fun submitSearchText(fragment: SearchSuggestionsFragment) {
            // The text is not trimmed, so "  " counts as non-empty and is tracked, saved and
            // submitted. An empty field does nothing at all.
            val enteredQuery = fragment.binding.viewSearchBar.editSearch.text.toString()
            if (enteredQuery.isNotEmpty()) {
                // Save
                fragment.viewModel.trackQueryAdded(enteredQuery)
                // The save runs in the view model's scope and is not awaited, so the search is
                // submitted while the save may still be running.
                fragment.viewModel.viewModelScope.launch {
                    SaveSearchAction(fragment.viewModel, enteredQuery)()
                }
                // Launch
                fragment.submitSearch(enteredQuery)
            }
        }

        @JvmStatic
        fun closeSuggestions(fragment: SearchSuggestionsFragment) {
            // Hides the keyboard the same way a submit does, then closes the suggestions through
            // the activity.
            fragment.binding.viewSearchBar.editSearch.hideKeyboard()
            (fragment.requireActivity() as SearchListener).onCloseSuggestions()
        }
    }
}
