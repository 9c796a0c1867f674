/*
 * Shows the category step of the selling wizard as a wrapping grid of category chips, plus a
 * button that opens a full category picker. State lives in the activity-scoped SellingViewModel:
 * the fragment renders its category list and selected category, and writes choices back through
 * setListingCategory. Picking a category enables Next and auto-advances after a short delay,
 * unless the wizard has already moved on. A null category list is treated as a failed load and
 * shows a retry view.
 */
package lanviria.selling.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mypopsy.android.R
import javax.inject.Inject
import lanviria.analytics.ErrorReporter
import lanviria.app.App
import lanviria.databinding.FragmentCategoryBinding
import lanviria.fragment.CategoryPickerFragment
import lanviria.models.Key
import lanviria.models.core.Category
import lanviria.recyclerview.decoration.SpacingItemDecoration
import lanviria.selling.view.adapter.CategoriesAdapter
import lanviria.selling.view.adapter.CategoryItem
import lanviria.selling.view.adapter.SellingNavigatorIndex

class CategoryFragment : Fragment(), CategoryPickerFragment.CategoryPickedListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var errorReporter: ErrorReporter

    private lateinit var binding: FragmentCategoryBinding
    private lateinit var viewModel: SellingViewModel
    private lateinit var categoriesAdapter: CategoriesAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so viewModelFactory is set before onActivityCreated
        // requests the ViewModel.
        App.get(context).component().inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val inflaterWrapper = getThemedInflater(R.style.AppTheme_WizardSellActivity_Pink)
        binding = FragmentCategoryBinding.inflate(inflaterWrapper, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The ViewModel is scoped to the activity, so other wizard steps share the same selection,
        // and activity!! throws if the fragment is detached.
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory)[SellingViewModel::class.java]

        setupObservers()
        setupView()
    }

    private fun setupView() {
        val spacing = resources.getDimensionPixelOffset(R.dimen.spacing_medium)
        // A tap on a chip writes the category straight to the ViewModel, which then flows back
        // through onListingCategory.
        categoriesAdapter = CategoriesAdapter(viewModel::setListingCategory)

        binding.containerCategories.apply {
            adapter = categoriesAdapter
            addItemDecoration(SpacingItemDecoration(spacing, spacing))
            layoutManager = FlexboxLayoutManager(this@CategoryFragment.context).also {
                it.flexWrap = FlexWrap.WRAP
                it.flexDirection = FlexDirection.ROW
                it.justifyContent = JustifyContent.CENTER
            }
        }

        bindStepTextIndicator()

        binding.btnCategoryNext.setOnClickListener { nextScreen() }
        // Retry only triggers a reload, and the result arrives again through onCategoryItems.
        binding.btnTryAgain.setOnClickListener { viewModel.updateCategories() }
        binding.btnMore.setOnClickListener { openMoreCategories() }
    }

    private fun setupObservers() {
        // LiveData delivers values only once the view lifecycle is started, which is after
        // setupView has created categoriesAdapter, even though observers are registered first.
        viewModel.onCategoryItems().observe(viewLifecycleOwner, Observer { onCategoriesChanged(it) })
        viewModel.onListingCategory().observe(viewLifecycleOwner, Observer { onCategorySelected(it) })
    }

    /**
     * A non-null list, even an empty one, counts as a successful load, while null means the load
     * failed.
     */
    private fun onCategoriesChanged(categories: List<CategoryItem>?) {
        when {
            categories != null -> {
                categoriesAdapter.submitList(categories)
                showRetryView(false)
                showLoading(false)
            }
            else -> {
                showLoading(false)
                showRetryView(true)
            }
        }
    }

    /**
     * A selection enables Next and schedules the automatic advance, while clearing it disables
     * Next.
     */
    private fun onCategorySelected(category: Key<Category>?) {
        when {
            category != null -> {
                binding.btnCategoryNext.isEnabled = true
                nextScreenDelayed()
            }
            else -> binding.btnCategoryNext.isEnabled = false
        }
    }

    override fun onCategoryPicked(pickedCategory: Category?, path: List<Category>?) {
        // The picker is popped first so the grid is visible again, and a null pick only closes it.
        childFragmentManager.popBackStackImmediate()
        if (pickedCategory != null) {
            viewModel.setListingCategory(pickedCategory.key())
        }
    }

    private fun openMoreCategories() {
        // The picker goes on the child back stack inside binding.container, which is what
        // popBackStackImmediate in onCategoryPicked removes.
        childFragmentManager.beginTransaction()
            .replace(binding.container.id, CategoryPickerFragment.newInstance(viewModel.countryCode))
            .addToBackStack("tag_more_categories")
            .commit()
    }

    private fun showLoading(visible: Boolean) {
        binding.progress.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
        // More is disabled while the list is loading.
        binding.btnMore.isEnabled = !visible
    }

    private fun showRetryView(visible: Boolean) {
        binding.containerRetry.visibility = when {
            visible -> View.VISIBLE
            else -> View.GONE
        }
    }

    private fun getThemedInflater(@StyleRes theme: Int): LayoutInflater {
        val themeWrapper = ContextThemeWrapper(activity, theme)
        return layoutInflater.cloneInContext(themeWrapper)
    }

    private fun bindStepTextIndicator() {
        // One is added to the index, so a position of 0 displays as step 1 of however many
        // SellingNavigatorIndex values exist.
        val currentStep = position.position + 1
        val allSteps = SellingNavigatorIndex.values().size
        binding.txtStepIndicator.text = getString(R.string.msg_wizard_step_indicator, currentStep, allSteps)
    }

    internal val position: SellingNavigatorIndex
        get() = SellingNavigatorIndex.CATEGORY

    // Advances only if the wizard is still on this step after the delay
    private fun nextScreenDelayed() {
        // Handler() binds to the calling thread's looper, here the main thread. After 500 ms,
        // isAdded guards against the fragment having been removed, and the step check stops a
        // second advance when Next was already tapped.
        Handler().postDelayed({
            if (isAdded && viewModel.onCurrentWizardStep().value == position) {
                nextScreen()
            }
        }, 500)
    }

    private fun nextScreen() {
        // Both the Next button and the delayed auto-advance go through this call.
        viewModel.nextScreen()
    }

    companion object {

        @JvmStatic
        fun newInstance() = CategoryFragment()
    }
}
