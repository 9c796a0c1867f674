/*
 * Shows a bottom-sheet dialog where the user edits search filters (sort order, date range,
 * category, price range and location) and returns the edited set as a fragment result. The
 * starting SearchFilters come in through the arguments set by show(). onViewCreated marks the
 * matching views, then seeds FiltersViewModel through setSearchFilters. From then on each
 * control's listener writes its change into the view model, and the apply button posts
 * viewModel.searchFilters. The location comes back from LocationPickerActivity into
 * onActivityResult, and the map redraws it whenever searchFilters emits.
 */
package filters.view

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.core.view.forEach
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import app.extensions.bindPositionFilter
import app.category.CategoryItem
import app.search.filter.DateOption
import app.search.filter.PositionFilter
import app.search.filter.SearchFilters
import app.search.filter.SortOption
import app.ui.binding.FragmentFiltersBinding
import basedialog.BaseDialogFragment
import app.view.util.setOnSpinnerItemSelected
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mypopsy.android.R
import java.util.Currency
import java.util.Locale
import kotlinx.coroutines.launch
import lanviria.location.view.picker.LocationPickerActivity
import lanviria.search.results.SearchActivity
import lanviria.util.attachLifecycle

class FiltersFragment : BaseDialogFragment(), OnMapReadyCallback {

    /**
     * Throws IllegalArgumentException, with the key as message, when the arguments lack a
     * SearchFilters under ARG_FILTERS. These are only the starting values; edits go to the view
     * model, not here.
     */
    private val selectedFilters: SearchFilters by lazy {
        requireNotNull(arguments?.get(ARG_FILTERS) as? SearchFilters) { ARG_FILTERS }
    }
    val filters: SearchFilters
        get() = selectedFilters

    lateinit var binding: FragmentFiltersBinding
    /**
     * Assigned in onViewCreated; touching viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: FiltersViewModel by viewModels { viewModelFactory }
    val adapter: CategoryAdapter by lazy { CategoryAdapter(requireContext()) }
    /**
     * Null until onMapReady, so earlier bindPositionFilter calls get no map.
     */
    private var map: GoogleMap? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    override fun onMapReady(googleMap: GoogleMap) {
        map = googleMap
        googleMap.uiSettings?.isZoomControlsEnabled = false

        // Only the starting filter is drawn here; later location changes reach the map through the
        // searchFilters collector in onViewCreated.
        filters.positionFilter?.let { filter ->
            // Show the saved position filter on the map after a short delay, if still attached
            binding.root.postDelayed({
                if (!isAdded) return@postDelayed
                binding.bindPositionFilter(filter, map)
            }, 200L)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            // 1337 must match the code passed to startForResult in the location click listener;
            // other codes and cancelled picks go to super.
            requestCode != 1337 ||
                resultCode != Activity.RESULT_OK -> super.onActivityResult(requestCode, resultCode, data)

            else -> {
                val result = LocationPickerActivity.getResult(data)
                // A pick without a country code is ignored and the current location filter stays.
                if (result.countryCode == null) return
                // The currency comes from the country: Locale("", "DE") gives Currency EUR, whose
                // code maps to CurrencyCode.EUR. Currency.getInstance or valueOf throws for a
                // country or code it cannot map.
                val locationFilter = PositionFilter(
                    coordinates = result.coordinates,
                    country = Country.getByCode(result.countryCode?.name),
                    locality = result.subLocality,
                    currency = CurrencyCode.valueOf(
                        Currency.getInstance(Locale("", result.countryCode.toString())).currencyCode
                    )
                )
                // checkNotNull throws IllegalStateException if filtersState holds null; copy keeps
                // every other filter field and replaces only the position.
                viewModel.filtersState.value = checkNotNull(viewModel.filtersState.value).copy(
                    positionFilter = locationFilter
                )
                binding.bindPositionFilter(locationFilter, map)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener {
                // Looked up in the show listener, once the dialog's layout exists; checkNotNull
                // throws if the Material sheet container is missing.
                val bottomSheet = checkNotNull(
                    (it as BottomSheetDialog).findViewById<View>(
                        com.google.android.material.R.id.design_bottom_sheet
                    )
                ) as FrameLayout
                // Kept in a field so onDestroyView can detach the same callback.
                bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet).apply {
                    addBottomSheetCallback(behaviorCallback)
                    isHideable = true
                    // The sheet opens at 75% of its expanded height and can be swiped away because
                    // it is hideable.
                    halfExpandedRatio = 0.75f
                    state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the binding root is the view returned.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentFiltersBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    /**
     * Lazy because it needs both the dialog and the binding; it is first built when the sheet is
     * shown, and the one instance serves both add and remove.
     */
    private val behaviorCallback: FiltersBottomSheetCallback by lazy {
        FiltersBottomSheetCallback(checkNotNull(dialog), binding)
    }

    override fun onDestroyView() {
        // When the sheet was never shown the behavior is null, so the lazy callback is not created
        // here.
        bottomSheetBehavior?.removeBottomSheetCallback(behaviorCallback)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException when the host activity is not a SearchActivity.
        val searchComponent = (requireActivity() as SearchActivity).component
        viewModelFactory = searchComponent.viewModelFactory()

        with(binding) {
            // The MapView needs onCreate before getMapAsync is called further down.
            map.onCreate(savedInstanceState)
            toolbar.isActivated = false
            map.attachLifecycle(viewLifecycleOwner.lifecycle)

            // One shared listener per group gives single choice, since SingleSelectListener
            // deselects the siblings.
            for (index in 0 until containerOrderOptions.childCount) {
                val child = containerOrderOptions.getChildAt(index)
                child.setOnClickListener(sortClickListener)
            }

            for (index in 0 until containerDate.childCount) {
                val child = containerDate.getChildAt(index)
                child.setOnClickListener(dateClickListener)
            }

            spinnerCategories.adapter = adapter
            // Position 0 (DEFAULT_INDEX) clears the category filter and its highlight, a position
            // from 1 to count - 1 applies that CategoryItem, and anything else is ignored. A null
            // view means no row was rendered, so nothing changes.
            spinnerCategories.setOnSpinnerItemSelected { spinner, view, position, _ ->
                @Suppress("CascadeIf")
                when {
                    view == null -> return@setOnSpinnerItemSelected
                    spinner.selectedItemPosition == DEFAULT_INDEX -> {
                        spinner.selectedView?.isSelected = false
                        viewModel.updateCategoryFilter(null)
                    }
                    position <= 0 || position >= spinner.count -> {
                    } // Do nothing
                    else -> {
                        spinner.selectedView?.isSelected = true
                        (spinner.getItemAtPosition(position) as? CategoryItem)
                            ?.let(viewModel::updateCategoryFilter)
                    }
                }
            }

            map.getMapAsync(this@FiltersFragment)
            // Dismisses without posting a result, so the caller keeps its previous filters.
            btnResetFilters.setOnClickListener { dismiss() }
            btnApplyFilters.setOnClickListener {
                // The result holds whatever searchFilters holds at click time under ARG_FILTERS,
                // which may be null.
                setFragmentResult(
                    REQUEST_CODE_FILTERS,
                    bundleOf(ARG_FILTERS to viewModel.searchFilters.value)
                )
                dismiss()
            }

            containerLocation.setOnClickListener {
                LocationPickerActivity.startForResult(this@FiltersFragment, 1337)
            }
            // Attached before the saved prices are written below, so those setText calls also run
            // the watchers.
            editPriceMax.addTextChangedListener(MaxInputWatcher())
            editPriceMin.addTextChangedListener(MinInputWatcher())

            filters.let { savedFilters ->
                savedFilters.sortFilter
                    ?.let {
                        // Clears every option in the group first, so only the saved sort option
                        // ends up selected.
                        for (index in 0 until containerOrderOptions.childCount) {
                            val child = containerOrderOptions.getChildAt(index)
                            child.isSelected = false
                        }

                        when (it.sortOption) {
                            SortOption.LOWEST_PRICE -> binding.txtSortLowest.isSelected = true
                            SortOption.HIGHEST_PRICE -> binding.txtSortHighest.isSelected = true
                            SortOption.RECENTLY_ADDED -> binding.txtSortNewest.isSelected = true
                            SortOption.MOST_VIEWED -> binding.txtSortByViews.isSelected = true
                            SortOption.DISTANCE -> binding.txtSortDistance.isSelected = true
                        }
                    }

                savedFilters.dateFilter
                    ?.let {
                        for (index in 0 until containerDate.childCount) {
                            val child = containerDate.getChildAt(index)
                            child.isSelected = false
                        }

                        when (it.dateOptions) {
                            DateOption.ALL_TIME -> binding.txtDateAllTime.isSelected = true
                            DateOption.DAYS_14 -> binding.txtDate14Days.isSelected = true
                            DateOption.HOURS_24 -> binding.txtDate24Hours.isSelected = true
                            DateOption.DAYS_30 -> binding.txtDate30Days.isSelected = true
                        }
                    }

                // Draws the text part only; the map gets the filter in onMapReady.
                savedFilters.positionFilter?.let { binding.bindPositionFilter(it, null) }
                savedFilters.priceFilter
                    ?.let {
                        // Prices are shown as whole numbers through toInt.
                        it.min?.let { binding.editPriceMin.setText("${it.toInt()}") }
                        it.max?.let { binding.editPriceMax.setText("${it.toInt()}") }
                    }
            }

            // Runs after the views show the saved values, so the view model starts from the same
            // filters.
            viewModel.setSearchFilters(filters)
            // Both collectors pause while the view lifecycle is below STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                launch { viewModel.categoryList.collect { adapter.submitList(it) } }
                launch {
                    viewModel.searchFilters
                        .collect { filtersState ->
                            filtersState?.positionFilter?.let {
                                // The map may still be null here if it is not ready yet;
                                // onMapReady draws the starting filter later.
                                binding.bindPositionFilter(it, this@FiltersFragment.map)
                            }
                        }
                }
            }
        }
    }

    /**
     * Maps each sort view id to a SortOption for updateLocationFilter; an id not listed makes
     * error throw IllegalStateException.
     */
    private val sortClickListener = object : SingleSelectListener() {

        override fun onOptionSelected(view: View) {
            when (view.id) {
                R.id.txt_sort_by_views -> viewModel.updateLocationFilter(SortOption.MOST_VIEWED)
                R.id.txt_sort_distance -> viewModel.updateLocationFilter(SortOption.DISTANCE)
                R.id.txt_sort_highest -> viewModel.updateLocationFilter(SortOption.HIGHEST_PRICE)
                R.id.txt_sort_lowest -> viewModel.updateLocationFilter(SortOption.LOWEST_PRICE)
                R.id.txt_sort_newest -> viewModel.updateLocationFilter(SortOption.RECENTLY_ADDED)
                else -> error("Unknown sort option for ${this@FiltersFragment.view?.id}")
            }
        }

        override fun onOptionCleared(view: View) {
            viewModel.updateLocationFilter(null)
        }
    }

    /**
     * Maps each date view id to a DateOption for updateSortOption; clearing passes null.
     */
    private val dateClickListener = object : SingleSelectListener() {

        override fun onOptionSelected(view: View) {
            when (view.id) {
                R.id.txt_date_14_days -> viewModel.updateSortOption(DateOption.DAYS_14)
                R.id.txt_date_24_hours -> viewModel.updateSortOption(DateOption.HOURS_24)
                R.id.txt_date_30_days -> viewModel.updateSortOption(DateOption.DAYS_30)
                R.id.txt_date_all_time -> viewModel.updateSortOption(DateOption.ALL_TIME)
                else -> error("Unknown sort option for ${this@FiltersFragment.view?.id}")
            }
        }

        override fun onOptionCleared(view: View) {
            viewModel.updateSortOption(null)
        }
    }

    /**
     * Makes a group act as an optional single choice: tapping the selected option clears it, and
     * tapping another deselects every child of the parent, then selects and reports the tapped
     * one. Example: with 24 hours selected, tapping 30 days selects only 30 days; tapping 30 days
     * again leaves none selected.
     */
    private abstract class SingleSelectListener : View.OnClickListener {

        abstract fun onOptionSelected(view: View)

        abstract fun onOptionCleared(view: View)

        override fun onClick(view: View?) {
            if (view != null && view.isSelected) {
                view.isSelected = false
                onOptionCleared(view)
            } else {
                (view?.parent as ViewGroup).forEach { it.isSelected = false }
                view!!.isSelected = true
                onOptionSelected(view)
            }
        }
    }

    /**
     * Inherits the two unused callbacks from a no-op delegate. When the max is empty or above the
     * min, it is sent to the view model; otherwise an error shows and the view model keeps its
     * previous max. With min 100, typing 50 shows the error and 150 is accepted.
     */
    inner class MaxInputWatcher : TextWatcher by object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            val input = s.toString()
            when {
                input.isEmpty() || input.isMaxPriceAboveMin() -> {
                    binding.inputMax.clearValidation()
                    viewModel.setMaxPriceFilter(input)
                }
                else -> binding.inputMax.setError(R.string.error_value_too_low)
            }
        }
    }

    /**
     * Returns false for text that is not an Int, including numbers too large for Int, and true
     * when the min field holds no number. The check is strict, so max 100 against min 100 fails.
     */
    fun String.isMaxPriceAboveMin(): Boolean {
        val maxPriceValue = this.toIntOrNull() ?: return false
        return binding.editPriceMin.text.toString().toIntOrNull()
            ?.let { maxPriceValue > it }
            ?: true
    }

    /**
     * Mirrors MaxInputWatcher: an empty min or one below the max is sent to the view model;
     * otherwise the min field shows an error.
     */
    inner class MinInputWatcher : TextWatcher by object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable) {
            val input = s.toString()
            when {
                input.isEmpty() || input.isMinPriceBelowMax() -> {
                    binding.inputMin.clearValidation()
                    viewModel.setMinPriceFilter(input)
                }
                else -> binding.inputMin.setError(R.string.error_value_too_high)
            }
        }
    }

    /**
     * False for text that is not an Int, true when the max field holds no number; equal values
     * fail because the check is strict.
     */
    fun String.isMinPriceBelowMax(): Boolean {
        val minPriceValue = this.toIntOrNull() ?: return false

        return binding.editPriceMax.text.toString().toIntOrNull()
            ?.let { minPriceValue < it }
            ?: true
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        internal const val ARG_FILTERS = "arg_selected_filters"
        const val REQUEST_CODE_FILTERS = "request_code_filters"
        fun show(fragmentManager: FragmentManager, filters: SearchFilters) {
            // The fixed tag keeps a second dialog from opening while one is already added.
            if (fragmentManager.findFragmentByTag("FiltersFragment") != null) return
            FiltersFragment().apply {
                arguments = bundleOf(ARG_FILTERS to filters)
            }
                .show(fragmentManager, "FiltersFragment")
        }
    }
}
