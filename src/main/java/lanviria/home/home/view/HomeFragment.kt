/*
 * Hosts the home screen: a toolbar, a category list, a dismiss button and a nested SearchFragment
 * in the results container. Clicks and LiveData observers are handed to small handler classes that
 * receive this fragment. Categories load on a task posted after setup. Priority info is reloaded
 * on every resume.
 */
package lanviria.home.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import animation.ListItemAnimator
import base.BaseFragment
import category.CategoryAdapter
import com.mypopsy.android.R
import app.extensions.viewBinding
import filters.SearchFiltersFactory
import app.home.BindPriorityItemFunction
import app.home.ClearSelectionClickListener
import app.home.DismissClickListener
import app.home.HomeViewModel
import app.home.LoadCategoriesTask
import app.home.RunClickListener
import app.home.SearchOpenClickListener
import app.home.SearchScrollObserver
import app.home.SetupObserversCoroutine
import app.home.ShowCategoriesFunction
import app.home.ShowUserFunction
import app.view.util.WindowInsetsUtils
import javax.inject.Inject
import app.attrs.HomeMainViewModel
import lanviria.HomeActivity
import lanviria.databinding.FragmentHomeBinding
import lanviria.extensions.postUnit
import lanviria.search.results.view.SearchFragment
import search2.SearchConfig

class HomeFragment :
    BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var searchFiltersFactory: SearchFiltersFactory

    lateinit var searchFragment: SearchFragment

    val binding by viewBinding(FragmentHomeBinding::bind)
    val homeViewModel by viewModels<HomeViewModel> { viewModelFactory }
    /**
     * Scoped to the hosting activity, so this instance is shared with the activity's other
     * fragments rather than created per fragment.
     */
    val listingsViewModel by activityViewModels<HomeMainViewModel> { viewModelFactory }

    /**
     * Created on first access, which happens in onViewCreated when it is set on the category
     * recycler.
     */
    val categoriesAdapter: CategoryAdapter by lazy { CategoryAdapter(HomeCategoryClickHandler(this)) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onResume() {
        super.onResume()
        homeViewModel.loadPriorityInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The home component injection right after this call must come before any view model is
        // read, because both view models are built through the injected viewModelFactory.
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as HomeActivity).homeComponent.inject(this)

        binding.motion.let(WindowInsetsUtils::applyInsetsPadding)

        // Toolbar
        binding.toolbar.run {
            searchForeground.setOnClickListener(SearchOpenClickListener(this@HomeFragment))
            imgLogo.setOnClickListener(ClearSelectionClickListener(this@HomeFragment))
            // The profile button only posts a Unit to the shared view model's subject.
            btnProfile.setOnClickListener(RunClickListener(listingsViewModel.unitSubject::postUnit))
        }

        binding.recyclerCategories.run {
            setHasFixedSize(true)
            itemAnimator = ListItemAnimator()
            adapter = categoriesAdapter
        }

        binding.btnDismissPosition.setOnClickListener(DismissClickListener(this))

        // After recreation the child fragment manager has already restored the previous
        // SearchFragment. Reusing it avoids adding a second one to the same container.
        val restored = childFragmentManager.findFragmentById(binding.containerResults.id) as? SearchFragment
        if (restored != null) searchFragment = restored else childFragmentManager.beginTransaction().run {
            searchFragment = SearchFragment.newInstance(null, SearchConfig.Presets.DEFAULT)
            add(binding.containerResults.id, searchFragment, null)
            commit()
        }

        // Observers
        homeViewModel.categories.observe(
            viewLifecycleOwner,
            ShowCategoriesFunction(this)::invoke
        )

        homeViewModel.featuredItem.observe(
            viewLifecycleOwner,
            BindPriorityItemFunction(this)::invoke
        )

        listingsViewModel.user.observe(
            viewLifecycleOwner,
            ShowUserFunction(this)::invoke
        )

        listingsViewModel.previousTabState.observe(
            viewLifecycleOwner,
            SearchScrollObserver(this)
        )

        // Posted so the categories load runs on a later main-loop pass, after this setup returns.
        binding.root.post(LoadCategoriesTask(this))

        // The coroutine starts only once the view lifecycle reaches STARTED and is suspended while
        // it is stopped.
        viewLifecycleOwner
            .lifecycleScope
            .launchWhenStarted(SetupObserversCoroutine(this))
    }

    companion object
}
