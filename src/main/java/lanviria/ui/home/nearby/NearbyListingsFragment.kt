/*
 * Shows nearby listings in a two-column staggered grid fed by paged lists from
 * NearbyListingsViewModel, and asks for fine location permission so a location job can be
 * scheduled. Dependencies are injected in onCreateView, then view models, observers and the
 * adapter are set up in onActivityCreated before the first listings request. A login change
 * triggers a new request, and a reset from MainViewModel scrolls back to the top. Scroll starts
 * and stops are reported to MainViewModel with the vertical offset, and login-gated item actions
 * open LoginActivity and run a stored callback on success.
 */
package lanviria.ui.home.nearby

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.mypopsy.android.R

import javax.inject.Inject

import lanviria.LoginActivity
import lanviria.MainViewModel
import lanviria.app.App
import lanviria.databinding.FragmentNearbyBinding
import lanviria.location.GetLocationJob
import lanviria.models.core.User
import lanviria.recyclerview.decoration.ItemOffsetDecoration
import lanviria.recyclerview.itemanimator.ItemAnimatorFactory
import lanviria.ui.common.listings.ListingItemController
import lanviria.utils.LoginActionDispatcher

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class NearbyListingsFragment : Fragment(), LoginActionDispatcher {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var listingItemController: ListingItemController

    private lateinit var binding: FragmentNearbyBinding
    private lateinit var nearbyViewModel: NearbyListingsViewModel
    private lateinit var nearbyAdapter: NearbyListingsAdapter
    private lateinit var mainViewModel: MainViewModel

    /**
     * Set by doLoginAnd and run once with the logged user when login returns OK, then cleared so a
     * later result cannot fire it again.
     */
    private var onLoginSuccess: ((User) -> Unit)? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handled only when a callback is pending and the result is OK; a cancelled login leaves
        // the callback stored and falls through to super.
        if (requestCode == LoginActivity.LOGIN_REQUEST_CODE && onLoginSuccess != null && resultCode == Activity.RESULT_OK) {
            val loggedUser = mainViewModel.loggedUser()!!
            onLoginSuccess?.invoke(loggedUser)
            onLoginSuccess = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must come first because initListItemController uses the injected
        // listingItemController.
        App.get(context).component().inject(this)

        initListItemController()
        binding = FragmentNearbyBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initListItemController() {
        lifecycle.addObserver(listingItemController)
        listingItemController.addLoginActionDispatcher(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both view models are scoped to the host activity, so they outlive this fragment's view.
        nearbyViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(NearbyListingsViewModel::class.java)
        mainViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(MainViewModel::class.java)

        // LiveData delivers only once the fragment is started, which is after setupView has
        // created nearbyAdapter, so the adapter exists when submitList runs.
        initNearbyObservers()
        initMainObservers()
        setupView()
        requestNearbyListings()

        // Listings are requested whatever the permission state; request code 100 ties a grant to
        // onPermissionsGranted.
        if (!hasLocationPermissions())
            requestPermissions()
    }


    private fun setupView() {
        nearbyAdapter = NearbyListingsAdapter(listingItemController)

        binding.setViewModel(nearbyViewModel)

        binding.recycler.apply {
            addItemDecoration(ItemOffsetDecoration(context))
            addOnScrollListener(recyclerListener)
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            itemAnimator = ItemAnimatorFactory.slidein()
            adapter = nearbyAdapter
        }
    }

    private fun initNearbyObservers() {
        nearbyViewModel.onNearbyListingLiveData().observe(this, Observer { pagedList ->
            nearbyAdapter.submitList(pagedList)
        })

        nearbyViewModel.onLoginChangedLiveData().observe(this, Observer {
            // the user value itself is not needed here.
            requestNearbyListings()
        })
    }

    private fun initMainObservers() {
        mainViewModel.onResetRequested().observe(this, Observer {
            binding.recycler.scrollToPosition(0)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call the method annotated with the matching request
        // code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    @AfterPermissionGranted(100)
    private fun onPermissionsGranted() {
        GetLocationJob.scheduleJob()
    }

    override fun doLoginAnd(actionAfter: (User) -> Unit) {
        onLoginSuccess = actionAfter
        LoginActivity.start(this)
    }

    /**
     * Last scroll state seen, null before the first change; state 0 is RecyclerView's idle state.
     */
    private var oldState: Int? = null

    private val recyclerListener = object : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Example: a first change to 1 posts (true, offset), then 1 to 2 posts nothing because
            // the old state was not idle, and 2 to 0 posts (false, offset). A first change
            // straight to 0 posts nothing.
            when {
                oldState == null && newState != 0 -> { // is scrolling
                    mainViewModel.isTheUserScrollingLiveData().value = Pair(true, binding.recycler.computeVerticalScrollOffset())
                }

                oldState != null && oldState != newState -> when {
                    newState != 0 && oldState != null && oldState == 0 -> // is scrolling
                        mainViewModel.isTheUserScrollingLiveData().value = Pair(true, binding.recycler.computeVerticalScrollOffset())
                    newState == 0 -> mainViewModel.isTheUserScrollingLiveData().value = Pair(false, binding.recycler.computeVerticalScrollOffset())
                }
            }
            oldState = newState
        }
    }


    private fun requestNearbyListings() {
        nearbyViewModel.requestNearbyListings()
    }


    private fun requestPermissions() {

        val perm = Manifest.permission.ACCESS_FINE_LOCATION
        EasyPermissions.requestPermissions(this,
            getString(R.string.permission_location_rationale),
            100,
            perm)

    }

    private fun hasLocationPermissions(): Boolean {
        // Returns false when the fragment has no context.
        return context?.let { EasyPermissions.hasPermissions(it, Manifest.permission.ACCESS_FINE_LOCATION) } ?: false
    }

    companion object
}
