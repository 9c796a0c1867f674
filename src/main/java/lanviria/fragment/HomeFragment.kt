/*
 * Runs the home screen: header buttons open search or the user profile, and a second toolbar
 * slides in over the app bar according to scroll state published by an activity-scoped
 * MainViewModel. onCreate injects the factory, onCreateView inflates the binding, onViewCreated
 * wires listeners and locks app bar dragging, and onActivityCreated then fetches the shared view
 * models. Dragging is unlocked only after NearbyListingsViewModel reports its first load. The
 * avatar and the notification count are always written to both user buttons together.
 */
package lanviria.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.appbar.AppBarLayout
import com.mypopsy.android.R
import javax.inject.Inject
import kotlin.jvm.JvmStatic
import lanviria.MainActivity
import lanviria.MainViewModel
import lanviria.SearchActivity
import lanviria.app.App
import lanviria.backend.SearchQuery
import lanviria.base.BaseFragment
import lanviria.databinding.FragmentHomeBinding
import lanviria.models.core.User
import lanviria.ui.home.nearby.NearbyListingsViewModel
import lanviria.ui.home.nearby.NearbyRequestState

class HomeFragment : BaseFragment() {

    companion object {
        @JvmStatic fun newInstance(): HomeFragment = HomeFragment()
    }

    lateinit internal var binding: FragmentHomeBinding
    lateinit private var mainViewModel: MainViewModel
    /**
     * Last non-zero top system inset, written only by the toolbar inset listener.
     */
    private var topInset = 0

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onActivityCreated reads viewModelFactory.
        App.get(context).component().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host is cast to MainActivity, so any other host activity throws ClassCastException.
        activity?.let { mainViewModel = initMainViewModel(it as MainActivity) }
        // Dragging stays disabled from onViewCreated until the nearby listings report their first
        // load.
        onNearbyListingsReady { allowScroll(canScroll = true) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // search
        binding.dummysearchview?.setOnClickListener { SearchActivity.start(activity, SearchQuery()) }

        // profile
        binding.btnUser.setOnClickListener { mainViewModel.onUserProfileRequested.postValue(Unit) }
        // Both profile listeners read mainViewModel only when clicked, which is after
        // onActivityCreated has assigned it.
        binding.btnUserToolbar.setOnClickListener { mainViewModel.onUserProfileRequested.postValue(Unit) }

        // search btn
        binding.btnSearch.setOnClickListener { activity?.let { SearchActivity.start(it, SearchQuery()) } }

        // logo
        binding.txtTitle.setOnClickListener { mainViewModel.requestResetHomeScreen() }

        // toolbar
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerToolbar) { _, insets ->
            if (insets.systemWindowInsetTop > 0) {
                topInset = insets.systemWindowInsetTop
                binding.containerToolbar.setPaddingRelative(0, insets.systemWindowInsetTop, 0, 0)
                // Parks the toolbar half hidden: with a height of 112 px, translationY becomes
                // -112 + 56 = -56.
                binding.containerToolbar.translationY = -binding.containerToolbar.height.toFloat() + (binding.containerToolbar.height.toFloat() / 2f)
            }
            insets
        }

        allowScroll(canScroll = false)
    }

    /**
     * The pair holds whether the user is scrolling and the current top offset.
     */
    internal fun animateToolbar(scrollData: Pair<Boolean, Int>) {
        val scrolling = scrollData.first
        val currentTopOffset = scrollData.second

        fun hide() { binding.containerToolbar.visibility = View.INVISIBLE }
        fun show() {
            // Starting one full height above its place makes the animation to 0 slide the toolbar
            // down into view.
            binding.containerToolbar.translationY = -binding.containerToolbar.height.toFloat()
            binding.containerToolbar.visibility = View.VISIBLE
            ViewCompat.animate(binding.containerToolbar).translationY(0f).start()
        }

        when {
            // at the top
            currentTopOffset == 0 -> hide()

            // When scrolling stops away from the top, the toolbar is shown.
            !scrolling -> show()

            else -> {
                // slide the toolbar out once the app bar is well out of sight
                if (currentTopOffset >= binding.appbar.height * 2) {
                    // With an app bar 200 px high, an offset of 450 while scrolling slides the
                    // toolbar up and then hides it, but an offset of 300 hides it at once.
                    val amount = -binding.containerToolbar.height.toFloat()
                    ViewCompat.animate(binding.containerToolbar)
                            .translationY(amount).withEndAction { hide() }
                            .start()
                } else hide()
            }
        }
    }

    internal fun setUserImage(loggedUser: User?) {
        setUserImage(binding.btnUser, loggedUser)
        setUserImage(binding.btnUserToolbar, loggedUser)

        // There is no else branch, so a logged-in user keeps the badge count last set by the
        // notifications observer.
        if (loggedUser == null) {
            binding.btnUser.count = 0
            binding.btnUserToolbar.count = 0
        }
    }

    private fun setUserImage(target: ImageView, loggedUser: User?) {
        loggedUser?.let {
            // The loaded avatar is enlarged to 1.2x after layout. The placeholder branch resets
            // the scale to 1, so switching users does not leave the enlargement behind.
            Glide.with(this).load(it.image().url())
                    .apply(RequestOptions().centerCrop().circleCrop()).into(target)
                    .also { target.post { target.scaleX = 1.2f; target.scaleY = 1.2f } }
        } ?: run {
            // With no attached context, the placeholder is skipped and the old image remains.
            context?.let {
                val drawable = ContextCompat.getDrawable(it, R.drawable.vd_user_24dp)
                target.post { target.setImageDrawable(drawable); target.scaleX = 1f; target.scaleY = 1f }
            }
        }
    }

    /**
     * nearby listings (activity scoped)
     */
    private fun onNearbyListingsReady(onFirstLoad : () -> Unit) {
        activity?.let {
            // Scoped to the activity, so the same instance is shared with its other users. The
            // observer is tied to the fragment's lifecycle, not to its view lifecycle.
            ViewModelProviders.of(it, viewModelFactory)
                    .get(NearbyListingsViewModel::class.java)
                    .onNearbyListingsStateChangeLiveData()
                    .observe(this, Observer<NearbyRequestState> { state ->
                        if (state is NearbyRequestState.FirstLoad) {
                            // Only FirstLoad runs the callback, and every other state is ignored.
                            onFirstLoad.invoke()
                        }
                    })
        }
    }

    /**
     * mainViewModel (activity scoped)
     */
    private fun initMainViewModel(activity: MainActivity) : MainViewModel {
        // Every observer here uses viewLifecycleOwner, so it is removed when the fragment's view
        // is destroyed. The block ends by showing the currently logged user immediately.
        val mainViewModel = MainViewModel.init(activity, viewModelFactory) {
            it.isTheUserScrollingLiveData()
                    .observe(viewLifecycleOwner, Observer { scrollData -> scrollData?.let { animateToolbar(scrollData) } })
            it.onResetRequested()
                    .observe(viewLifecycleOwner, Observer {
                        // A reset hides the toolbar and expands the app bar with animation.
                        binding.containerToolbar.visibility = View.INVISIBLE
                        binding.appbar.setExpanded(true, true)
                    })
            it.onNotificationsCount()
                    .observe(viewLifecycleOwner, Observer {
                        // A null count is ignored and leaves the badges unchanged.
                        it?.toLong()?.let { count ->
                            binding.btnUser.count = count.toInt()
                            binding.btnUserToolbar.count = count.toInt()
                        }
                    })
            it.onUserChanged()
                    .observe(viewLifecycleOwner, Observer { user ->
                        setUserImage(user)
                        // Installing a fresh behavior with dragging disabled keeps it locked until
                        // allowScroll(true) is called again.
                        allowScroll(false) // reinit app bar behavior
                    })
            // init
            setUserImage(it.loggedUser())
        }

        return mainViewModel
    }

    internal fun allowScroll(canScroll: Boolean) {
        (binding.appbar.layoutParams as CoordinatorLayout.LayoutParams).behavior = AppBarLayout.Behavior().apply {
            setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: AppBarLayout): Boolean = canScroll
            })
        }
    }

}
