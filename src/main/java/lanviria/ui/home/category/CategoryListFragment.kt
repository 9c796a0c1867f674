/*
 * Shows a progress indicator until the view model sends either a category list or an error, then
 * switches which of progress, recycler and error container is visible. The callbacks must run in
 * order. onCreateView injects the factory and inflates the binding. onViewCreated creates the
 * adapter. onActivityCreated, which follows them, builds the view model and subscribes. By then,
 * every field that the observers touch has been set.
 */
package lanviria.ui.home.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import lanviria.app.App
import lanviria.databinding.FragmentListCategoryBinding
import lanviria.models.core.Category
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory
import lanviria.util.hide
import lanviria.util.show

class CategoryListFragment : Fragment() {

    companion object {}

    private lateinit var binding: FragmentListCategoryBinding
    private lateinit var categoryAdapter: CategoryListAdapter

    private lateinit var viewModel: CategoryListViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Injection has to finish before initViewModel reads viewModelFactory, or that lateinit
        // read throws.
        App.get(App.getContext()).component().inject(this)
        binding = FragmentListCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        val postBinding = binding
        postBinding.recycler.let {
            // A new adapter is made for each created view. showCategories reaches it through this
            // field.
            categoryAdapter = CategoryListAdapter()
            it.adapter = categoryAdapter
            it.itemAnimator = ItemAnimatorFactory.slideRight()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = initViewModel()
    }

    private fun showLoading() {
        // The binding exposes containerError as nullable, so it is only toggled when the inflated
        // layout contains it.
        binding.containerError?.let { it.hide() }
        binding.recycler.let { it.hide() }
        binding.progress.let { it.show() }
    }

    private fun showError() {
        binding.containerError?.let { it.show() }
        binding.recycler.let { it.hide() }
        binding.progress.let { it.hide() }
    }

    private fun showCategories(categories: List<Category>) {
        binding.recycler.let { it.show() }
        binding.containerError?.let { it.hide() }
        binding.progress.let { it.hide() }
        // The insertion is posted to the main thread's queue. It therefore runs after the
        // visibility changes above, and the slide-right animator acts on the new items.
        binding.root.post {
            categoryAdapter.add(categories)
        }
    }

    private fun initViewModel(): CategoryListViewModel {
        // The factory decides how the view model is built. The fragment's scope returns the same
        // instance when it is retrieved again.
        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryListViewModel::class.java)
        // Both observers are tied to the fragment's lifecycle. The `!!` makes a null list throw
        // instead of being shown.
        viewModel.onCategoriesLiveData().observe(this, Observer<List<Category>> {
            showCategories(it!!)
        })
        viewModel.onCategoriesErrorLiveData().observe(this, Observer<Unit> {
            showError()
        })
        return viewModel
    }

}
