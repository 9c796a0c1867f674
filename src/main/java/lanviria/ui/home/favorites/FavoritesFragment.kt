/*
 * Shows the user's favorite listings in a two-column staggered grid and acts as the view that
 * FavoritesPresenter drives through the FavoritesView methods. Injection happens in onCreateView
 * before inflation, and onViewCreated then builds the recycler and its adapter. Only after that
 * does onActivityCreated attach the presenter, so the adapter property is set before setFavorites
 * or clearFavorites can be called. The presenter is detached in onDestroyView and again in
 * onDestroy.
 */
package lanviria.ui.home.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.mypopsy.android.R
import javax.inject.Inject
import lanviria.MainActivity
import lanviria.MainViewModel
import lanviria.app.App
import lanviria.base.BaseFragment
import lanviria.databinding.FragmentFavoritesBinding
import lanviria.recyclerview.decoration.ItemOffsetDecoration
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory
import lanviria.ui.common.listings.ListingItemController
import lanviria.ui.listing.ListingInfoProvider
import lanviria.utils.fitSystemInsetsTopPadding

class FavoritesFragment : BaseFragment(), FavoritesView {

    @Inject
    lateinit var listingItemController: ListingItemController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created once per fragment instance, so it outlives view recreation; it is attached to each
     * new view in onActivityCreated.
     */
    private val presenter = FavoritesPresenter()

    private var mainViewModel: MainViewModel? = null
    private lateinit var binding: FragmentFavoritesBinding
    private lateinit var adapter: FavoritesListingsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Must run before the next line, which reads the lateinit listingItemController that
        // injection fills.
        App.get(context).component().inject(this)
        // The cast throws ClassCastException unless the injected controller also implements
        // LifecycleObserver.
        lifecycle.addObserver(listingItemController as LifecycleObserver)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorites, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires the host activity to be a MainActivity; any other host makes this cast throw.
        mainViewModel = MainViewModel.init(activity as MainActivity, viewModelFactory)
        presenter.onViewAttached(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycler()
        binding.txtFavoritesPlaceholder.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, R.drawable.vd_tags_favorite, 0, 0
        )
    }

    /**
     * The adapter is built here, so it stays uninitialized until the view exists, and any earlier
     * setFavorites call would throw UninitializedPropertyAccessException.
     */
    private fun initRecycler() = binding.recyclerFavorites.let {
        it.addItemDecoration(ItemOffsetDecoration(it.context!!))
        it.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = FavoritesListingsAdapter(listingItemController)
        it.adapter = adapter
        it.itemAnimator = ItemAnimatorFactory.slidein()
        it.fitSystemInsetsTopPadding()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.onViewDetached()
    }

    override fun setFavorites(favorites: List<ListingInfoProvider>) {
        adapter.setFavorites(favorites)
    }

    override fun showEmptyState() {
        // Fades in only from fully transparent, so repeated calls while the placeholder is visible
        // start no new 200 ms animation.
        if (binding.txtFavoritesPlaceholder.alpha == 0f) {
            ViewCompat.animate(binding.txtFavoritesPlaceholder)
                .alpha(1f).setDuration(200)
                .start()
        }
    }

    override fun hideEmptyState() {
        if (binding.txtFavoritesPlaceholder.alpha != 0f) {
            ViewCompat.animate(binding.txtFavoritesPlaceholder)
                .alpha(0f).setDuration(200)
                .start()
        }
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun clearFavorites() {
        adapter.setFavorites(listOf())
        showEmptyState()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FavoritesFragment {
            return FavoritesFragment()
        }
    }

    override fun onDestroy() {
        presenter.onViewDetached()
        super.onDestroy()
    }
}
