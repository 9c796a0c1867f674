/*
 * Shows a two-column grid of categories that the user drills into level by level, and reports the
 * picked key back to its host activity. An injected factory builds the CategoriesViewModel.
 * onActivityCreated wires the back press, toolbar navigation and done button, sets up the grid,
 * and attaches helper observers to the view model's categories and selected id, the host's title
 * and the "SyncCategoriesWorker" work state. The companion helpers let those listeners and
 * observers change the shown level or leave the picker, and the first load depends on the
 * "arg_selected_category" argument.
 */
package lanviria.category.picker.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import app.ui.binding.FragmentCategoryPickerBinding
import categories.CategoriesViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.mypopsy.android.R
import app.ui.decoration.SpacingDecoration
import javax.inject.Inject
import category.picker.CategoriesObserver
import category.picker.CategoryClickReferenceFirst
import category.picker.CategorySelectable
import category.picker.CategorySelectedObserver
import category.picker.DoneClickListener
import category.picker.GridCategoryAdapter
import category.picker.LoadingObserver
import category.picker.NavigateBackAction
import category.picker.NavigateBackClickListener
import category.picker.SelectedCategoryObserver
import lanviria.app.LanviriaApp
import app.view.util.addBackPressCallback
import app.sync2.workInfoLiveData
import jp.wasabeef.recyclerview.animators.SlideInRightAnimator

/**
 * Fragment used to display a category picker.
 */
class CategoryPickerFragment : BaseFragment() {

    //<editor-fold desc="Properties">

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    /**
     * Assigned in onCreateView; reading it earlier, for example from showCategory, throws because
     * the lateinit is uninitialized.
     */
    internal lateinit var binding: FragmentCategoryPickerBinding

    /**
     * Scoped to this fragment, so it is kept across configuration changes along with the fragment.
     */
    internal val viewModel: CategoriesViewModel by viewModels { viewModelFactory }

    /**
     * Null when there are no arguments, the key is absent, or its value is not a String.
     */
    private val selectedCategoryArg : String? by lazy { arguments?.get("arg_selected_category") as? String }

    //</editor-fold>

    companion object {

        /**
         * Sets the secondary toolbar's title, then asks the view model to load the children of
         * categoryId.
         */
        fun showCategory(fragment: CategoryPickerFragment, categoryId: String, title: String) {
            val toolbar: MaterialToolbar = fragment.binding.secondary
            toolbar.setTitle(title)
            fragment.viewModel.loadSubCatgories(categoryId)
        }

        fun navigateBack(fragment: CategoryPickerFragment) {
            val viewModel = fragment.viewModel
            // Below the top level, go up one level; at the top level, leave the picker
            if (!viewModel.isTopLevel()) {
                viewModel.navigateUp()
            } else {
                (fragment.activity as CategorySelectable).close()
            }
        }
    }

    //<editor-fold desc="Lifecycle">

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_category_picker, container, false)
        binding = FragmentCategoryPickerBinding.bind(view)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must run before onActivityCreated first reads viewModel, because the lazy
        // delegate needs viewModelFactory to be set.
        injectFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity?.addBackPressCallback(viewLifecycleOwner, NavigateBackAction(this))
        binding.secondary.setNavigationOnClickListener(
            NavigateBackClickListener(this))
        binding.primary.setOnClickListener(
            DoneClickListener(this))

        //Configure list
        binding.recyclerCategories.run {
            itemAnimator = SlideInRightAnimator()
            setHasFixedSize(true)
            addItemDecoration(SpacingDecoration(requireContext()))
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = GridCategoryAdapter(CategoryClickReferenceFirst(this@CategoryPickerFragment))
        }

        //observe selected category
        val selectable = activity as CategorySelectable
        // The host activity must implement CategorySelectable, or the cast above throws a
        // ClassCastException.
        val category = selectable.categoryTitle
        category.observe(viewLifecycleOwner, SelectedCategoryObserver(this))


        //Observe viewModel
        viewModel.categories.observe(viewLifecycleOwner,
            CategoriesObserver(this)
        )
        viewModel.selectedId.observe(viewLifecycleOwner,
            CategorySelectedObserver(this)
        )

        //Observe syncs operation
        val liveData = viewModel.workManager.workInfoLiveData("SyncCategoriesWorker")
        // Loading state follows the work info for "SyncCategoriesWorker", fetched through the view
        // model's work manager.
        liveData.observe(viewLifecycleOwner, LoadingObserver(this))

        // Initial load
        if (selectedCategoryArg == null) {
            // With no preselected category argument, the picker starts at the top-level
            // categories.
            viewModel.loadTopCategories()
        } else {
            // checkNotNull only restates the lazy value, which the branch above has already shown
            // to be non-null.
            selectCategory(checkNotNull(selectedCategoryArg))
        }
    }

    fun selectCategory(selectedId: String) {
        viewModel.loadParentCategory(selectedId)
    }

    //</editor-fold>

    //<editor-fold desc="FragmentUtils">

    private fun injectFragment() {
        // Fills viewModelFactory from the application component.
        LanviriaApp.component().inject(this)
    }

    //</editor-fold>
}
