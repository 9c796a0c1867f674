/*
 * Shows the user's favorite listings in a RecyclerView, with an empty-state view inflated only
 * when first needed. onCreateView builds ListingDetailBinding by hand and onViewCreated attaches
 * the adapter and animator. onActivityCreated runs after both, picks the ViewModel factory from
 * the host activity and starts observing. Both view models are read through delegates that call
 * the lateinit factory, so no code may touch them before onActivityCreated assigns it. The paged
 * list and the message flow go to observer objects that receive the fragment itself.
 */
package lanviria.home.favorites.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.mypopsy.android.R
import base.BaseFragment
import app.ui.binding.ButtonOnlyBinding
import app.ui.binding.ListingDetailBinding
import favorites.ui.EmptyStateObserver
import favorites.ui.FavoritesAdapter
import favorites.ui.FavoritesObserverCoroutine
import favorites.ui.FavoritesViewModel
import java.lang.NullPointerException
import app.attrs.HomeMainViewModel
import lanviria.HomeActivity
import lanviria.listing.detail.view.ListingDetailActivity
import lanviria.models.Key
import lanviria.listing.data.remote.ListingDtoLegacy
import lanviria.profile.myProfile.view.UserSectionActivity
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.flow.asSharedFlow
import app.view.util.applyInsetsPadding
import app.view.util.setBackNavigation
import com.bumptech.glide.Glide
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

class FavoritesFragment : BaseFragment() {

    /**
     * Scoped to the host activity's ViewModelStore, so it is shared with other fragments of that
     * activity. Its factory lambda runs on first access, which must come after viewModelFactory is
     * set, or an UninitializedPropertyAccessException is thrown.
     */
    val mainViewModel: HomeMainViewModel by activityViewModels { viewModelFactory }
    /**
     * Scoped to this fragment, so it lives across view recreation until the fragment itself is
     * destroyed.
     */
    val favoritesViewModel: FavoritesViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in onActivityCreated from the host activity's component.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reassigned on each onCreateView, so it always points at the current view hierarchy.
     */
    lateinit var binding: ListingDetailBinding
    /**
     * Created once per fragment instance, on the first read in onViewCreated. Later views reuse
     * it, and the requireContext call needs the fragment to be attached at that first read.
     */
    val favoritesAdapter by lazy {
        FavoritesAdapter(
                this::onListingClick,
                FavoritesRemoveHandler(this),
                FavoritesChatClickHandler(this),
                Glide.with(requireContext())
        )
    }

    /**
     * Null means the current view's stub has not been inflated yet. onCreateView resets it for
     * each new view.
     */
    private var placeholderCache: ButtonOnlyBinding? = null

    // Inflated from the empty-state stub on first access for each view
    val placeholderBinding: ButtonOnlyBinding get() = placeholderCache ?: run {
        // A ViewStub can be inflated only once. The cache makes later reads reuse this view.
        val view = binding.emptyFavoritesPlaceholder.inflate()
        // Each lookup casts the found child to its expected type. A missing id throws a
        // NullPointerException naming the resource, and a wrong view type throws a
        // ClassCastException.
        val button = ViewBindings.findChildViewById<View>(view, R.id.btn_placeholder) as MaterialButton? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.btn_placeholder)))
        val image = ViewBindings.findChildViewById<View>(view, R.id.img_placeholder) as ImageView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.img_placeholder)))
        val description = ViewBindings.findChildViewById<View>(view, R.id.txt_description) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txt_description)))
        val title = ViewBindings.findChildViewById<View>(view, R.id.txt_title) as TextView? ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.txt_title)))
        // The stub's inflated root must be a LinearLayout. The following also block binds to the
        // run result, not the whole elvis expression, so the cache is written only on the
        // inflation path.
        ButtonOnlyBinding(view as LinearLayout, button, image, description, title)
    }.also { placeholderCache = it }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host is captured once so the smart casts hold. Either activity type supplies a
        // homeComponent whose viewModelMap() result becomes the factory, and any other host throws
        // IllegalStateException.
        viewModelFactory = when (val activity = activity) {
            is HomeActivity -> activity.homeComponent
            is UserSectionActivity -> activity.homeComponent
            else -> throw IllegalStateException("Unknown activity: ${this.activity}")
        }.viewModelMap()

        // Back navigation is set only when hosted in UserSectionActivity. Under HomeActivity the
        // toolbar is left as inflated.
        if (activity is UserSectionActivity) {
            with(binding.toolbar) {
                setBackNavigation(requireActivity())
            }
        }

        // This is the first read of mainViewModel, so it must stay below the factory assignment.
        mainViewModel.requestUser()

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view registers a fresh one.
        favoritesViewModel.favoritesPagedList.observe(viewLifecycleOwner, EmptyStateObserver(this))
        // asSharedFlow exposes messageFlow as a read-only SharedFlow, so the collector cannot emit
        // into it.
        val messages = favoritesViewModel.messageFlow.asSharedFlow()
        // The coroutine runs only while the view is at least started and suspends otherwise.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { FavoritesObserverCoroutine(messages, this@FavoritesFragment).invoke() }
    }

    /**
     * Inflates without attaching to the container, because the fragment manager attaches the
     * returned view. The layout's root must be a ConstraintLayout, and each required child is
     * looked up and checked in the same way as the placeholder views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_favorites, container, false)
        val constraintlayout = layout as ConstraintLayout
        val viewstub = ViewBindings.findChildViewById<View>(layout, R.id.empty_favorites_placeholder) as ViewStub? ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.empty_favorites_placeholder)))
        val recyclerview = ViewBindings.findChildViewById<View>(layout, R.id.recycler_favorites) as RecyclerView? ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.recycler_favorites)))
        val toolbar = ViewBindings.findChildViewById<View>(layout, R.id.toolbar) as MaterialToolbar? ?: throw NullPointerException("Missing required view with ID: ".plus(layout.resources.getResourceName(R.id.toolbar)))
        // Clears the placeholder left from a previous view. Without this, placeholderBinding would
        // return views from a destroyed hierarchy instead of inflating the new stub.
        placeholderCache = null
        binding = ListingDetailBinding(constraintlayout, constraintlayout, viewstub, recyclerview, toolbar);
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.recyclerFavorites) {
            adapter = favoritesAdapter
            // A factor of 3 gives a stronger ease-out than DecelerateInterpolator's default of 1.
            val itemAnimator = SlideInUpAnimator(DecelerateInterpolator(3.0f))
            // With change animations off and a zero change duration, item updates rebind in place.
            // Only insertions slide up, over 700 ms.
            itemAnimator.supportsChangeAnimations = false
            itemAnimator.changeDuration = 0
            itemAnimator.addDuration = 700
            this.itemAnimator = itemAnimator

            applyInsetsPadding()
        }
    }

    /**
     * The adapter calls this through the method reference given at its construction, and the
     * detail screen is opened with the value of key.name().
     */
    private fun onListingClick(key: Key<ListingDtoLegacy>) {
        ListingDetailActivity.start(requireContext(), key.name())
    }
}
