/*
 * Drives the screen for editing one listing. It loads a draft into EditListingViewModel, using a
 * remote key or a local id, and binds the draft's title, description, price, category, position
 * and images to views. Edits change the draft held in listingDraft and then call notifyObserver,
 * so the observers registered in onActivityCreated redraw. Views are resolved once in onCreateView
 * into nested bindings, which later methods unwrap by slot position. Category picking expands the
 * category card inside ExpandableScrollView and adds a child fragment; when the child back stack
 * empties, the card animates back and the toolbar reappears. Location, image and permission flows
 * return through onActivityResult, matched by request code.
 */
package lanviria.listing.edit.view

import android.Manifest
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import app.anim.ColorForegroundListener
import app.anim.Interpolators
import app.anim.ViewAnimations
import lanviria.fragment.BackStackManager
import base.BaseFragment
import bindings.ContainerDescriptionBinding
import bindings.MultiBinding
import bindings.PairBinding
import bindings.TripleBinding
import category.picker.CategorySelectable
import com.google.android.flexbox.FlexboxLayout
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.mypopsy.android.R
import androidx.core.view.ViewCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dismiss.Dismissible
import lanviria.extensions.getColor
import lanviria.extensions.getDimen
import lanviria.util.notifyObserver
import navigation.Intents
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.Collections
import javax.inject.Inject
import app.listing.edit.SubcategoryMapper
import app.listing.edit.ChipsObserver
import app.listing.edit.DeleteConfirmListener
import app.listing.edit.DeletedListingObserver
import app.listing.edit.DescriptionTextWatcher
import app.listing.edit.EditListingViewModel
import app.listing.edit.EditStateObserver
import app.listing.edit.EditableGalleryAdapter
import app.listing.edit.FinishActivityObserver
import app.listing.edit.ImagePickerClickListener
import app.listing.edit.ListingChangedObserver
import app.listing.edit.GetListingErrorHandler
import app.listing.edit.EditListingItemHandler
import app.listing.edit.MapReadyCallback
import app.listing.edit.BackClickListener
import app.listing.edit.NetworkErrorObserver
import app.listing.edit.PriceTextWatcher
import app.listing.edit.ProgressObserver
import app.listing.edit.SaveCompletedHandler
import app.listing.edit.ModifyErrorHandler
import app.listing.edit.SavedListingObserver
import app.listing.edit.TitleTextWatcher
import app.listing.edit.ToolbarElevationListener
import app.listing.edit.ToolbarResetListener
import app.listing.edit.AnimationToggleConsumer
import app.listing.edit.CancelDialogListener
import app.listing.post.ListingFetchCallable
import app.listing.post.LocalListingCallable
import app.listing.post.UpdateListingAction
import logging.Logger2
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions
import app.onboarding.OnboardingItems
import pub.devrel.easypermissions.AfterPermissionGranted
import lanviria.backend.model.Image
import lanviria.category.picker.view.CategoryPickerFragment
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.remote.PositionDto
import lanviria.location.view.picker.LocationPickerActivity
import lanviria.onboarding.OnboardingItem
import lanviria.onboarding.view.OnboardingActivity
import lanviria.view.CurrencySpinner
import lanviria.view.DontDispatchEditText
import lanviria.view.DragAndDropRecyclerView
import lanviria.view.ExpandableScrollView
import lanviria.view.PriceEditText
import lanviria.widget.AspectLockedFrameLayout
import com.jakewharton.rxbinding3.view.ViewScrollChangeEvent
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import lanviria.view.HeightResetListener
import lanviria.view.ScrollReenableListener
import app.delivery.switchmaps.AppUtils
import app.view.util.Condition
import app.view.util.OverlapPredicate
import app.view.util.ScrollEndMapper
import views.ViewFinder
import country.Country

/**
 * Implements Condition so the host can hand it a back press through test(),
 * EditableGalleryAdapter.Listener for the gallery's add, remove and select callbacks, and
 * CategorySelectable for the picker's selection and close calls.
 */
class EditListingFragment : BaseFragment(),
    Condition,
    EditableGalleryAdapter.Listener,
    CategorySelectable
{
    companion object {
        const val DEFAULT_FLAG = 0
    }

    // Root binding built in onCreateView. Its slots, first to fourth, hold the content binding,
    // the header TripleBinding, the ExpandableScrollView and the MaterialToolbar. Every later
    // cast, such as binding.third as ExpandableScrollView, depends on this order. Because it is
    // lateinit, reading it before onCreateView finishes throws.
    lateinit var binding: MultiBinding

    // Created in onViewCreated with this fragment as its listener and attached to the header's
    // gallery recycler.
    lateinit var galleryAdapter: EditableGalleryAdapter

    // Wraps the child fragment manager and is set in onActivityCreated; test() reads its
    // fragmentManager to find the top back-stack entry.
    lateinit var backStackManager: BackStackManager

    // Must be injected before viewModel is first read, because the viewModels delegate takes this
    // factory on first access.
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    // Stays null until a map is supplied; updateMap draws nothing while it is null.
    var googleMap: GoogleMap? = null

    // Holds the portrait scroll subscription made in onViewCreated and is disposed in onDestroy;
    // the container is created on first access of value.
    private val disposables = lazy { CompositeDisposable() }

    // Built on first use, so binding must already be set. It fades the toolbar background in, and
    // ToolbarElevationListener receives the medium elevation dimension read from resources.
    val showToolbarAnimator = lazy {
        val context = requireContext()
        val elevation = getDimen(context, R.dimen.elevation_medium)
        ViewAnimations.fadeBackground(binding.fourth as MaterialToolbar, true).apply {
            addListener(ToolbarElevationListener(this@EditListingFragment, elevation))
        }
    }

    // Counterpart to the animator above: it fades the toolbar background out, with
    // ToolbarResetListener attached.
    val hideToolbarAnimator = lazy {
        ViewAnimations.fadeBackground(binding.fourth as MaterialToolbar, false).apply {
            addListener(ToolbarResetListener(this@EditListingFragment))
        }
    }

    // Scoped to this fragment and created through the injected factory.
    val viewModel: EditListingViewModel by viewModels { viewModelFactory }

    // Created and shown the first time value is read: an indeterminate progress dialog that cannot
    // be cancelled, showing the loading title and please-wait message.
    val loadingDialog = lazy {
        ProgressDialog.show(context, getString(R.string.msg_loading), getString(R.string.dialog_please_wait), true, false)
    }

    // Starts the load and wires the observers. loading is posted true before the request so
    // ProgressObserver can show progress. The request runs on the io scheduler and passes the
    // listing to EditListingItemHandler or the failure to GetListingErrorHandler. Its subscription
    // lives in the view model's container, not in this fragment's.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Bundle.getLong returns 0 for a missing key, so listingId is null only when there are no
        // arguments at all.
        val listingId = arguments?.getLong("ARG_LISTING_ID")
        val listingKey = arguments?.getString("ARG_LISTING_KEY")
        val loadingViewModel = viewModel
        loadingViewModel.loading.postValue(true)
        // A non-blank key takes priority and fetches through ListingFetchCallable. Otherwise the
        // local id is read through LocalListingCallable, and checkNotNull throws
        // IllegalStateException with the given message if the id is null.
        val request = if (!listingKey.isNullOrBlank()) {
            Single.fromCallable(ListingFetchCallable(loadingViewModel.listingDependencies, listingKey))
        } else {
            checkNotNull(listingId) { "No listing Id/Key provided" }
            Single.fromCallable(LocalListingCallable(loadingViewModel.listingDependencies, listingId))
        }
        request.subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = EditListingItemHandler(loadingViewModel),
                onError = GetListingErrorHandler(loadingViewModel)
            )
            .addTo(loadingViewModel.compositeDisposable)

        // Every observer here is bound to viewLifecycleOwner, so it stops when the view is
        // destroyed, and a recreated view registers new ones.
        viewModel.listingDraft.observe(viewLifecycleOwner, ListingChangedObserver(this))
        val chipsViewModel = viewModel
        // switchMap asks SubcategoryMapper for a fresh source each time listingDraft emits,
        // including after notifyObserver. ChipsObserver then redraws the chips from whatever that
        // source produces.
        val subcategories = Transformations.switchMap(chipsViewModel.listingDraft, SubcategoryMapper(chipsViewModel))
        subcategories.observe(viewLifecycleOwner, ChipsObserver(this))
        viewModel.loading.observe(viewLifecycleOwner, ProgressObserver(this@EditListingFragment))
        viewModel.deletedEvent.observe(viewLifecycleOwner, DeletedListingObserver(this@EditListingFragment))
        viewModel.errorEvent.observe(viewLifecycleOwner, NetworkErrorObserver(this@EditListingFragment))
        viewModel.successEvent.observe(viewLifecycleOwner, FinishActivityObserver(this@EditListingFragment))
        viewModel.saveEvent.observe(viewLifecycleOwner, SavedListingObserver(this@EditListingFragment))
        viewModel.validationErrors.observe(viewLifecycleOwner, EditStateObserver(this@EditListingFragment))

        // Changes to the child back stack drive the collapse of the expanded category card.
        val fm = childFragmentManager
        backStackManager = BackStackManager(fm)
        val listener = object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                // Only a change that leaves the stack empty collapses the card; pushing the
                // picker, or popping while other entries remain, leaves the card expanded.
                if (fm.backStackEntryCount == 0) {
                    val scrollview = binding.third as ExpandableScrollView
                    if (scrollview.hasScrollState()) {
                        setToolbarVisible(true)
                        // Collapse the expanded card back to its original height and scroll position
                        val expandable = binding.third as ExpandableScrollView
                        // hasScrollState was checked just above, so the saved state is non-null
                        // here. It supplies the expanded view's id plus the height and scrollY to
                        // return to.
                        val state = expandable.scrollState!!
                        val expandedView = expandable.findViewById<View>(state.viewId)
                        // The expand animator still attached to the scroll view is detached and
                        // dropped before the reverse animators start, so the two never drive
                        // height and scroll at once.
                        expandable.scrollAnimator?.detach()
                        expandable.scrollAnimator = null
                        // Height and scroll run together with the same duration and interpolator,
                        // so the card shrinks while the scroll position returns.
                        // HeightResetListener receives the saved state and ScrollReenableListener
                        // receives the scroll view.
                        val heightAnimator = ObjectAnimator.ofInt(expandedView, ExpandableScrollView.HEIGHT_PROPERTY, state.height)
                        heightAnimator.duration = expandable.animationDuration.toLong()
                        val interpolator = Interpolators.standard
                        heightAnimator.interpolator = interpolator
                        heightAnimator.addListener(HeightResetListener(expandable, expandedView, state))
                        val scrollAnimator = ObjectAnimator.ofInt(expandable, ExpandableScrollView.SCROLL_Y_PROPERTY, state.scrollY)
                        scrollAnimator.duration = expandable.animationDuration.toLong()
                        scrollAnimator.interpolator = interpolator
                        scrollAnimator.addListener(ScrollReenableListener(expandable))
                        val set = AnimatorSet()
                        set.playTogether(scrollAnimator, heightAnimator)
                        set.start()
                    }
                }
            }
        }
        fm.addOnBackStackChangedListener(listener)
	}
 
    // Routes results by request code. 5327 is the code openLocationPicker passes, 5325 the one
    // startImagePicker uses, and 4223 the one the storage onboarding is launched with. Any other
    // code goes to the base class. For 5327 and 5325, a result that is not OK or has null data
    // leaves the draft untouched.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            5327 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val positionViewModel = viewModel
                    val r = LocationPickerActivity.getResult(data)
                    // The picker result becomes a PositionDto. When the result has no country
                    // code, a null name is passed on to Country.fromCode.
                    val position = PositionDto(r.coordinates.latitude, r.coordinates.longitude, Country.fromCode(r.countryCode?.name), r.city)
                    val listing = positionViewModel.listingDraft.value
                    // The position is written only when a draft exists, but notifyObserver runs
                    // either way, so listingDraft observers are always told.
                    if (listing != null) {
                        listing.position = position
                    }
                    positionViewModel.listingDraft.notifyObserver()
                }
            }
            5325 -> {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uris = Intents.getImageUris(data)
                    val imagesViewModel = viewModel
                    for (uri in uris) {
                        // Size is re-read for each uri, so the limit holds across the loop. With 2
                        // images and 3 picked uris, the first two are added and the third sees
                        // size 4 and is skipped. A null draft or image list gives the fallback 4,
                        // so nothing is added.
                        val size = imagesViewModel.listingDraft.value?.images?.size ?: 4
                        // At most four images per listing
                        if (size < 4) {
                            val image = Image(uri.toString())
                            imagesViewModel.listingDraft.value?.images?.add(image)
                        }
                    }
                    // One notification after the loop covers every image added.
                    imagesViewModel.listingDraft.notifyObserver()
                }
            }
            // Once the onboarding screen returns, the permission request is made directly,
            // whatever its result code.
            4223 ->
                setImagePickerVisible(isFinishing = true)

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Items are shown, hidden and titled later in onPrepareOptionsMenu, once the draft is known.
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_edit_listing, menu)
    }

    // Injects dependencies first, because viewModel and its factory are used from
    // onActivityCreated on. Then it inflates the layout and resolves every required view into
    // nested bindings. Each nesting level keeps a variable holding the id it is currently looking
    // for. When a lookup returns null, control leaves through a labeled run or falls through to a
    // throw. That throw names the id by resource name, using the resources of the view being
    // searched.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        (requireActivity() as EditListingActivity).component.inject(this)

        val rootView = inflater.inflate(R.layout.fragment_edit_listing, container, false)
        // Look up every required view; the first missing one is reported by its resource name
        var missingId = com.stripe.android.R.id.content
        // Root-level lookups report through missingId. For example, if the scroll view is missing,
        // missingId becomes R.id.scrollview and return@rootLookup lands on the final throw.
        val contentView = ViewFinder.findChildViewById(rootView, com.stripe.android.R.id.content)
        // The labels let an inner level jump straight to the throw that belongs to the level where
        // the missing view was sought.
        run rootLookup@{
            if (contentView != null) {
                var contentMissingId = R.id.container_category
                val categoryView = ViewFinder.findChildViewById(contentView, R.id.container_category)
                run contentLookup@{
                    if (categoryView != null) {
                        val categoryCard = categoryView as MaterialCardView
                        var categoryMissingId = R.id.container_chips
                        val chips = ViewFinder.findChildViewById(categoryView, R.id.container_chips) as FlexboxLayout?
                        if (chips != null) {
                            categoryMissingId = R.id.container_edit_categories
                            val editCategoriesContainer =
                                ViewFinder.findChildViewById(categoryView, R.id.container_edit_categories) as LinearLayout?
                            if (editCategoriesContainer != null) {
                                categoryMissingId = R.id.edit_categories
                                val editCategories =
                                    ViewFinder.findChildViewById(categoryView, R.id.edit_categories) as DontDispatchEditText?
                                if (editCategories != null) {
                                    // The category card fills both the root and the first slot, so
                                    // later code can cast the card from categoryBinding.first and
                                    // the chips from categoryBinding.second.
                                    val categoryBinding =
                                        MultiBinding(categoryCard, categoryCard, chips, editCategoriesContainer, editCategories)
                                    // From here, a missing content section is reported through
                                    // contentMissingId, which moves on to container_location and
                                    // then container_price as each lookup succeeds.
                                    contentMissingId = R.id.container_description
                                    val descriptionView = ViewFinder.findChildViewById(contentView, R.id.container_description)
                                    if (descriptionView != null) {
                                        var descriptionMissingId = R.id.description
                                        val description =
                                            ViewFinder.findChildViewById(descriptionView, R.id.description) as TextInputEditText?
                                        if (description != null) {
                                            descriptionMissingId = R.id.textlayout_description
                                            val descriptionLayout =
                                                ViewFinder.findChildViewById(descriptionView, R.id.textlayout_description) as TextInputLayout?
                                            if (descriptionLayout != null) {
                                                descriptionMissingId = R.id.textlayout_title
                                                val titleLayout =
                                                    ViewFinder.findChildViewById(descriptionView, R.id.textlayout_title) as TextInputLayout?
                                                if (titleLayout != null) {
                                                    descriptionMissingId = R.id.title
                                                    val title =
                                                        ViewFinder.findChildViewById(descriptionView, R.id.title) as TextInputEditText?
                                                    if (title != null) {
                                                        descriptionMissingId = R.id.title_icon
                                                        val titleIcon =
                                                            ViewFinder.findChildViewById(descriptionView, R.id.title_icon) as ImageView?
                                                        if (titleIcon != null) {
                                                            val descriptionCard = descriptionView as MaterialCardView
                                                            val descriptionBinding = ContainerDescriptionBinding(
                                                                descriptionCard, description, descriptionLayout, titleLayout, title, titleIcon
                                                            )
                                                            contentMissingId = R.id.container_location
                                                            val locationView = ViewFinder.findChildViewById(contentView, R.id.container_location)
                                                            if (locationView != null) {
                                                                // The map text is required as well, but a missing
                                                                // one throws immediately with its own name instead
                                                                // of going through a tracking variable.
                                                                val mapText = ViewFinder.findChildViewById(locationView, R.id.map_text) as TextView?
                                                                    ?: throw NullPointerException(
                                                                        "Missing required view with ID: " +
                                                                            locationView.resources.getResourceName(R.id.map_text)
                                                                    )
                                                                val locationCard = locationView as MaterialCardView
                                                                val locationBinding = PairBinding(locationCard, mapText)
                                                                val priceView = ViewFinder.findChildViewById(contentView, R.id.container_price)
                                                                if (priceView != null) {
                                                                    var priceMissingId = R.id.currencies
                                                                    val currencies =
                                                                        ViewFinder.findChildViewById(priceView, R.id.currencies) as CurrencySpinner?
                                                                    if (currencies != null) {
                                                                        priceMissingId = R.id.price
                                                                        val price = ViewFinder.findChildViewById(priceView, R.id.price) as PriceEditText?
                                                                        if (price != null) {
                                                                            val priceCard = priceView as MaterialCardView
                                                                            val priceBinding = TripleBinding(priceCard, currencies, price)
                                                                            val contentLayout = contentView as LinearLayout
                                                                            val contentBinding = MultiBinding(
                                                                                contentLayout, categoryBinding, descriptionBinding, locationBinding, priceBinding
                                                                            )
                                                                            // The content is complete, so the header and the
                                                                            // remaining lookups report through the root-level
                                                                            // missingId again.
                                                                            missingId = R.id.header
                                                                            val headerView = ViewFinder.findChildViewById(rootView, R.id.header)
                                                                            if (headerView != null) {
                                                                                var headerMissingId = com.stripe.android.R.id.image
                                                                                val image = ViewFinder.findChildViewById(
                                                                                    headerView, com.stripe.android.R.id.image
                                                                                ) as ImageView?
                                                                                if (image != null) {
                                                                                    headerMissingId = R.id.recycler_gallery
                                                                                    val gallery = ViewFinder.findChildViewById(
                                                                                        headerView, R.id.recycler_gallery
                                                                                    ) as DragAndDropRecyclerView?
                                                                                    if (gallery != null) {
                                                                                        val headerLayout = headerView as AspectLockedFrameLayout
                                                                                        val headerBinding = TripleBinding(headerLayout, image, gallery)
                                                                                        val scrollview = ViewFinder.findChildViewById(
                                                                                            rootView, R.id.scrollview
                                                                                        ) as ExpandableScrollView?
                                                                                        if (scrollview != null) {
                                                                                            val toolbar = ViewFinder.findChildViewById(
                                                                                                rootView, R.id.toolbar
                                                                                            ) as MaterialToolbar?
                                                                                            if (toolbar != null) {
                                                                                                // This slot order fixes every later cast: content,
                                                                                                // header, scroll view, toolbar.
                                                                                                binding = MultiBinding(
                                                                                                    rootView, contentBinding, headerBinding, scrollview, toolbar
                                                                                                )
                                                                                                // The options menu is enabled only after every view
                                                                                                // has been found.
                                                                                                setHasOptionsMenu(true)
                                                                                                return binding.rootView()
                                                                                            }
                                                                                            missingId = R.id.toolbar
                                                                                            return@rootLookup
                                                                                        }
                                                                                        missingId = R.id.scrollview
                                                                                        return@rootLookup
                                                                                    }
                                                                                }
                                                                                // Reached when the header exists but its image or
                                                                                // gallery does not; headerMissingId holds whichever
                                                                                // of the two was sought last.
                                                                                throw NullPointerException(
                                                                                    "Missing required view with ID: " +
                                                                                        headerView.resources.getResourceName(headerMissingId)
                                                                                )
                                                                            }
                                                                            // Reached when the header itself is missing;
                                                                            // missingId already names R.id.header.
                                                                            return@rootLookup
                                                                        }
                                                                    }
                                                                    // Reached when the currencies spinner or the price
                                                                    // field is missing inside the price card.
                                                                    throw NullPointerException(
                                                                        "Missing required view with ID: " +
                                                                            priceView.resources.getResourceName(priceMissingId)
                                                                    )
                                                                }
                                                                // Reached only when the price container is missing;
                                                                // the contentLookup exit below then reports it.
                                                                contentMissingId = R.id.container_price
                                                            }
                                                            // Reached when the location container is missing,
                                                            // with contentMissingId still naming it, or after
                                                            // the price container was found missing.
                                                            return@contentLookup
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when any description child is missing;
                                        // descriptionMissingId names the first one not found.
                                        throw NullPointerException(
                                            "Missing required view with ID: " +
                                                descriptionView.resources.getResourceName(descriptionMissingId)
                                        )
                                    }
                                    // Reached when the description container is missing.
                                    return@contentLookup
                                }
                            }
                        }
                        // Reached when the chips, the edit-categories container or the edit field
                        // is missing.
                        throw NullPointerException(
                            "Missing required view with ID: " + categoryView.resources.getResourceName(categoryMissingId)
                        )
                    }
                }
                // Reached after contentLookup exits; the message names the section held in
                // contentMissingId.
                throw NullPointerException(
                    "Missing required view with ID: " + contentView.resources.getResourceName(contentMissingId)
                )
            }
        }
        // Reached after rootLookup exits, or when the content view itself is missing.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    // Disposes only this fragment's container; load and save subscriptions live in the view
    // model's compositeDisposable and are not touched here.
    override fun onDestroy() {
        disposables.value.dispose()
        super.onDestroy()
    }


    // Finishes the host activity only while the fragment is attached; otherwise activity is null
    // and nothing happens.
    fun finishActivity() {
        activity?.finish()
    }

    // Delete first asks for confirmation: the positive button goes to DeleteConfirmListener, and
    // the negative button, labeled unpublish, goes to CancelDialogListener. The action item saves
    // with published status, so it serves as both save and republish; its title is chosen in
    // onPrepareOptionsMenu.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            R.id.menu_delete -> {
                MaterialAlertDialogBuilder(
                    requireActivity(),
                    R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButtonNegative)
                    .setTitle(R.string.menu_delete)
                    .setMessage(R.string.dialog_message_confirmation_delete_annonce)
                    .setNegativeButton(R.string.menu_unpublish, CancelDialogListener(this))
                    .setPositiveButton(R.string.menu_delete, DeleteConfirmListener(this))
                    .create()
                    .show()
                true
            }
            R.id.menu_action -> {
                changeListingStatus(true)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    // Both items stay hidden until a draft is loaded. The action title reads save for a published
    // listing and republish for any other status.
    override fun onPrepareOptionsMenu(menu: Menu) {
        val listing = viewModel.listingDraft.value
        val deleteItem = menu.findItem(R.id.menu_delete)
        val actionItem = menu.findItem(R.id.menu_action)
        actionItem.isVisible = listing != null
        deleteItem.isVisible = listing != null
        if (listing != null)
            actionItem.setTitle(if (listing.status == ListingStatus.PUBLISHED) R.string.menu_save else R.string.menu_republish)
    }

    // If the category card is still expanded when the fragment starts again, the toolbar is hidden
    // to match the expanded layout.
    override fun onStart() {
        super.onStart()
        val scrollview = binding.third as ExpandableScrollView
        if (scrollview.hasScrollState()) {
            setToolbarVisible(false)
        }
    }

    // Wires listeners once the view and bindings exist. The map is requested asynchronously
    // through MapReadyCallback. Text watchers send title, description and price edits back through
    // this fragment. Clicks on the category and location cards open their pickers.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes a SupportMapFragment with id map in the child manager; any other result
        // makes the cast throw.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(MapReadyCallback(this))
        galleryAdapter = EditableGalleryAdapter(this)

        val toolbar = binding.fourth as MaterialToolbar
        val appCompatActivity = activity as AppCompatActivity
        // The toolbar becomes the activity's action bar, so the options menu inflates into it, and
        // the navigation icon routes through BackClickListener.
        appCompatActivity.setSupportActionBar(toolbar)
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Menu clicks on the toolbar reuse the same handler as options-menu clicks.
        toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected)
        // Overflow menu icon
        toolbar.overflowIcon = toolbar.resources.getDrawable(R.drawable.ic_navigation_menu_vertical_white, null)

        // The header holds the aspect-locked frame, the preview image and the gallery; a click on
        // the frame goes to ImagePickerClickListener.
        val header = binding.second as TripleBinding
        val recyclerGallery = header.second as DragAndDropRecyclerView
        recyclerGallery.adapter = galleryAdapter
        (header.root as AspectLockedFrameLayout).setOnClickListener(ImagePickerClickListener(this))

        //--- Listeners ---//

        // Content data
        val descriptionBinding = (binding.first as MultiBinding).second as ContainerDescriptionBinding
        // The description binding is the second slot of the content binding; the price field is
        // the second slot of the price TripleBinding in the content's fourth slot.
        val title: TextView = descriptionBinding.title as TextInputEditText
        title.addTextChangedListener(TitleTextWatcher(this))
        val description: TextView = descriptionBinding.description as TextInputEditText
        description.addTextChangedListener(DescriptionTextWatcher(this))
        val price: TextView = ((binding.first as MultiBinding).fourth as TripleBinding).second as PriceEditText
        price.addTextChangedListener(PriceTextWatcher(this))

        // To sub-pages
        val categoryBinding = (binding.first as MultiBinding).first as MultiBinding
        (categoryBinding.first as MaterialCardView).setOnClickListener { openCategoryPicker() }
        (categoryBinding.second as FlexboxLayout).setOnClickListener { openCategoryPicker() }
        // Both the location card and its map text open the location picker, just as the category
        // card and its chips open the category picker.
        val locationBinding = (binding.first as MultiBinding).third as PairBinding
        (locationBinding.root as MaterialCardView).setOnClickListener { openLocationPicker() }
        (locationBinding.first as TextView).setOnClickListener { openLocationPicker() }

        // Only portrait starts with a see-through, flat toolbar whose background follows
        // scrolling; in landscape the toolbar is left as inflated.
        val orientation = resources.configuration.orientation
        // Set initial visibility for toolbar
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            val portraitToolbar = binding.fourth as MaterialToolbar
            // The background drawable stays in place with alpha 0, and elevation 0 removes the
            // toolbar's shadow until it is raised again.
            portraitToolbar.background.alpha = 0
            portraitToolbar.elevation = 0f

            val scrollview = binding.third as ExpandableScrollView
            val contentRoot = (binding.first as MultiBinding).rootLayout()
            // Reusable buffers that OverlapPredicate fills with the toolbar's and the content's
            // screen locations on each scroll event.
            val toolbarLocation = IntArray(2)
            val referenceLocation = IntArray(2)
            // Visibility is pushed to AnimationToggleConsumer only when the mapped value
            // changes, because distinctUntilChanged drops repeated values.
            scrollview.scrollChangeEvents()
                .filter(OverlapPredicate<ViewScrollChangeEvent>(portraitToolbar, toolbarLocation, contentRoot, referenceLocation))
                .map(ScrollEndMapper)
                .distinctUntilChanged()
                .subscribe(AnimationToggleConsumer(this))
                .addTo(disposables.value)
        }
    }

    // Expands the category card to fill the scroll view, hides the chips and toolbar, and prepares
    // a CategoryPickerFragment seeded with the draft's current category. If the card is already
    // expanded, nothing is animated or added; the check only confirms that the expanded view is
    // this card. The draft must be loaded, or checkNotNull throws.
    fun openCategoryPicker(){
        setCategoryChipsVisible(false)
        val listing = checkNotNull(viewModel.listingDraft.value)
        val selectedCategory = listing.category
        val frag = CategoryPickerFragment().apply {
            arguments = Bundle().apply { putString("arg_selected_category", selectedCategory) }
        }
        val categoryBinding = (binding.first as MultiBinding).first as MultiBinding
        val v = categoryBinding.first as MaterialCardView
        // The adder is not run here; it is handed to the animation set's listener. Its tag also
        // becomes the back-stack name, which test() uses to find the fragment by tag.
        val adder = CategoryFragmentAdder(v.id, frag, "CategoryPickerFragment")

        setToolbarVisible(false)
        val scrollview = binding.third as ExpandableScrollView
        val scrollState = scrollview.scrollState
        when {
            scrollState != null -> {
                // An expanded state that belongs to another view throws IllegalStateException with
                // this message.
                check(scrollview.findViewById<View>(scrollState.viewId) === v) { "you must call collapse() first" }
            }
            else -> {
                // This saved state is what the back-stack listener later reads for viewId, height
                // and scrollY when it reverses the expansion.
                scrollview.scrollState = ExpandableScrollView.ScrollState(scrollview, v)

                // The target height is the scroll view's height minus the card's vertical margins.
                // A 1600-pixel scroll view with margins of 16 and 16 gives 1568, so the card plus
                // its margins exactly fills the viewport.
                var targetHeight = scrollview.height
                val lp = v.layoutParams as ViewGroup.MarginLayoutParams
                targetHeight -= (lp.topMargin + lp.bottomMargin)

                val heightAnimator = ObjectAnimator.ofInt(v, ExpandableScrollView.HEIGHT_PROPERTY, targetHeight)
                // The scroll target is the card's top offset inside the scroll view, so the card
                // ends aligned with the top of the viewport as it grows.
                val scroll = scrollview.getOffsetTop(v)
                val scrollAnimator = ObjectAnimator.ofInt(scrollview, ExpandableScrollView.SCROLL_Y_PROPERTY, scroll)
                scrollAnimator.addListener(HeightResetListener(scrollview, v))

                // Duration and interpolator are set on the set, so both animators share them.
                val set = AnimatorSet()
                set.duration = scrollview.animationDuration.toLong()
                set.interpolator = Interpolators.standard
                set.addListener(ScrollReenableListener(scrollview, adder))
                set.playTogether(heightAnimator, scrollAnimator)
                set.start()
            }
        }
    }

    // Opens the location picker at the draft's coordinates and country code, with request code
    // 5327, which onActivityResult matches. The draft must be loaded, or checkNotNull throws.
    fun openLocationPicker() {
        val location = checkNotNull(viewModel.listingDraft.value).position
        val code = location.country.toString()
        val initial = LatLng(location.latitude, location.longitude)
        LocationPickerActivity.startForResult(this, 5327, initial, code)
    }

    // Centers the map at zoom 12 on the draft's position and draws one circle of 3000 metres
    // there. Earlier overlays are cleared first, so repeated calls leave a single circle. Nothing
    // is drawn until both a position and googleMap exist.
    fun updateMap() {
        val position = viewModel.listingDraft.value?.position
        val location = if (position != null) LatLng(position.latitude, position.longitude) else null
        val context = requireContext()
        if (location != null) {
            val map = googleMap
            if (map != null) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 12f))
                try {
                    map.clear()
                } catch (e: RemoteException) {
                    // A RemoteException from clear is rethrown unchecked, wrapped in the Maps
                    // RuntimeRemoteException.
                    throw RuntimeRemoteException(e)
                }
                val circle = CircleOptions()
                    .center(location)
                    .radius(3000.0)
                    .strokeWidth(1f)
                    .fillColor(getColor(context, R.color.map_overlay))
                map.addCircle(circle)
            }
        }
    }

    // EasyPermissions calls this method again once request 3811 is granted; that is the same code
    // setImagePickerVisible requests with.
    @AfterPermissionGranted(3811)
    fun startImagePicker() {
        val context = requireContext()
        // With storage permission, the picker starts under code 5325. Without it, the request path
        // runs directly and skips the onboarding, because isFinishing is passed as true.
        when {
            AppUtils.hasPermissions(
                context,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) -> startActivityForResult(
                Intents.getImagePicker(true),
                5325
            )
        
            else -> setImagePickerVisible(true)
        }
    }
    
    // Chooses between requesting storage permission and first showing the storage onboarding. The
    // request runs when isFinishing is true or the onboarding-seen preference is set. Otherwise
    // the onboarding is launched with code 4223, and its result comes back through
    // onActivityResult with isFinishing true.
    fun setImagePickerVisible(isFinishing: Boolean) {
        when {
            isFinishing || viewModel.prefs.preferences.getBoolean("PREF_STORAGE_ONBOARDING_SEEN", false) -> {
                AppUtils.requestPermissionsIfNeeded(
                    this,
                    false,
                    3811,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
        
            else -> {
                val resources = resources
                val items = OnboardingItems.createOnboardingItems(
                    resources,
                    OnboardingItem.PermissionType.STORAGE
                )
                OnboardingActivity.launch(this, items, 4223)
            }
        }
    }


    /**
     * Sets the publication status of the edited listing and saves it.
     */
    fun changeListingStatus(isPublished: Boolean) {
        // The status is written into the draft object itself, and the save below reads that same
        // object, so the saved listing carries the new status.
        val listing = viewModel.listingDraft.value
        if (listing != null) {
            val status = if (isPublished) ListingStatus.PUBLISHED else ListingStatus.UNPUBLISHED
            listing.status = status
        }

        val viewModel = this.viewModel
        val draft = viewModel.listingDraft.value
        // With no draft nothing is saved; the error is logged and deletedEvent is posted, so
        // DeletedListingObserver runs.
        if (draft != null) {
            // The save runs on the io scheduler; completion goes to SaveCompletedHandler and
            // failure to ModifyErrorHandler, and the subscription is held in the view model's
            // container.
            Completable.fromAction(UpdateListingAction(viewModel.listingSaver, draft))
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onComplete = SaveCompletedHandler(viewModel),
                    onError = ModifyErrorHandler(viewModel)
                )
                .addTo(viewModel.compositeDisposable)
        } else {
            Logger2.tree.e("Already deleted listing")
            viewModel.deletedEvent.postValue(Unit)
        }
    }

    // Removes the image from the draft's list in place, then notifies. With no draft or image list
    // nothing is removed, but observers are still notified.
    override fun onGalleryImageRemoved(image: Image) {
        val galleryViewModel = viewModel
        galleryViewModel.listingDraft.value?.images?.remove(image)
        galleryViewModel.listingDraft.notifyObserver()
    }

    // The add tile goes through the permission check in startImagePicker.
    override fun onAddImageClicked() {
        startImagePicker()
    }

    // A null image clears the header preview. Otherwise the preview shows the image, and when
    // there is more than one image the selected one is swapped into index 0. For [a, b, c],
    // selecting c gives [c, b, a], because this is a swap and not a shift. With a single image,
    // observers are not notified.
    override fun onGalleryImageSelected(image: Image?) {
        when (image) {
            null -> ((binding.second as TripleBinding).first as ImageView).setImageDrawable(null)
            else -> {
                val imageView = (binding.second as TripleBinding).first as ImageView
                AppUtils.setImage(imageView, image)
                val galleryViewModel = viewModel
                if (galleryViewModel.listingDraft.value?.images != null) {
                    if (galleryViewModel.listingDraft.value?.images!!.size > 1) {
                        // Move the selected image to the front so it becomes the cover
                        val index = galleryViewModel.listingDraft.value?.images?.indexOf(image)
                        // -1 means the image is not in the list and 0 means it is already first;
                        // both skip the swap, but the notification below still fires.
                        if (index != null && index !in -1..0) {
                            galleryViewModel.listingDraft.value?.images?.let { Collections.swap(it, index, 0) }
                        }
                        galleryViewModel.listingDraft.notifyObserver()
                    }
                }
            }
        }
    }

    override val categoryTitle: LiveData<String>
        get() = MutableLiveData()

    // Slides the toolbar up by its own height to hide it, or back to 0 to show it, over the
    // platform's medium animation time. For a 168-pixel toolbar, hiding targets translationY -168.
    // A toolbar not yet measured, with height 0, is set GONE when hiding, because a zero offset
    // would leave it in place.
    fun setToolbarVisible(show: Boolean) {
        val toolbar = binding.fourth as MaterialToolbar
        toolbar.visibility = if (toolbar.height == 0 && !show) View.GONE else View.VISIBLE
        val y = if (show) 0 else toolbar.height * -1
        ViewCompat.animate(binding.fourth as MaterialToolbar)
            .translationY(y.toFloat())
            .setDuration(resources.getInteger(android.R.integer.config_mediumAnimTime).toLong())
            .start()
    }

    // Only alpha is animated, so the chips keep their layout space while faded out.
    fun setCategoryChipsVisible(show: Boolean) {
        val v = ((binding.first as MultiBinding).first as MultiBinding).second as FlexboxLayout
        when {
            show -> ViewCompat.animate(v).alpha(1f).start()
            else -> ViewCompat.animate(v).alpha(0f).start()
        }
    }

    // Brings a failing field into view and draws attention to it. The nearest CardView, either v
    // itself or an ancestor, is found first. v must be non-null, because the rect step asserts it.
    // The scroll view's hitRect and visibleRect are shared buffers and are overwritten here.
    fun scrollToErrorView(v: View?, message: String?) {
        var child = v
        var errorCard: CardView? = null
        // Walks up the parents until it finds a CardView or reaches a parent that is not a View,
        // such as the view root.
        while (child != null) {
            if (child is CardView) {
                errorCard = child
                break
            } else if (child.parent is View) {
                child = child.parent as View
            } else {
                child = null
            }
        }
        val scrollview = binding.third as ExpandableScrollView
        // scroll if error not visible
        v!!.getDrawingRect(scrollview.hitRect)
        // hitRect now holds v's bounds in the scroll view's content coordinates, and visibleRect
        // the window currently shown. v counts as visible only when it lies fully inside that
        // window, so a partly shown field still triggers a scroll.
        scrollview.offsetDescendantRectToMyCoords(v, scrollview.hitRect)
        scrollview.getDrawingRect(scrollview.visibleRect)
        if (!scrollview.visibleRect.let { it.top <= scrollview.hitRect.top && it.bottom >= scrollview.hitRect.bottom }) {
            v.getDrawingRect(scrollview.hitRect)
            scrollview.offsetDescendantRectToMyCoords(v, scrollview.hitRect)
            var y = scrollview.hitRect.top
            // y has already been read from hitRect, so hitRect can be reused for the viewport. For
            // example, with top 1800, viewport height 1000 and scrollY 400, the scroll delta is
            // 1800 - 500 - 400 = 900.
            scrollview.getDrawingRect(scrollview.hitRect)
            y -= scrollview.hitRect.height() / 2
            // x cancels any horizontal scroll, and y moves v's top to the vertical middle of the
            // viewport; the scroll takes 250 milliseconds.
            val x = 0 - scrollview.scrollX
            y -= scrollview.scrollY

            val duration = 250
            scrollview.smoothScrollBy(x, y, duration)
        }
        // shake and pulse, message for edittext
        if (message != null && v is EditText) {
            // The error text is set only when the EditText sits in a TextInputLayout's inner frame.
            val tilParent = v.parent?.parent
            if (tilParent is TextInputLayout) {
                tilParent.error = message
            }
        }
        // With a card, the card shakes while its foreground color pulses out and back, over twice
        // the shake's duration. Without a card, only v shakes.
        if (errorCard != null) {
            val shake = ViewAnimations.shake(errorCard)
            val pulse = ValueAnimator.ofObject(
                ArgbEvaluator(), 0x00800000,
                -0x7f800000,  // half-transparent dark red
                0x00800000
            )
            pulse.addUpdateListener(ColorForegroundListener(errorCard))
            pulse.duration = shake.duration * 2
            val set = AnimatorSet()
            set.playTogether(shake, pulse)
            set.start()
        } else {
            ViewAnimations.shake(v).start()
        }
    }

    // Back-press hook that returns true when it handles the press. If the category card is
    // expanded and there is exactly one child entry, the chips are shown and the entry is popped
    // immediately, which lets the back-stack listener animate the card back. Otherwise, the top
    // entry's fragment is looked up using the entry name as its tag.
    override fun test(): Boolean {
        // Collapse the expanded category picker
        val scrollview = binding.third as ExpandableScrollView
        if (scrollview.hasScrollState() &&
            childFragmentManager.backStackEntryCount == 1) {
            setCategoryChipsVisible(true)
            childFragmentManager.popBackStackImmediate()
            return true
        }

        // Let the top child fragment handle the back press
        val fragmentManager = backStackManager.fragmentManager
        // entryCount comes from the child manager wrapped by backStackManager.
        val entryCount = fragmentManager.backStackEntryCount
        if (entryCount != 0) {
            val name = fragmentManager.getBackStackEntryAt(entryCount - 1).name
            if (name != null) {
                val fragment = fragmentManager.findFragmentByTag(name)
                // A Condition fragment gets its test call first, and the result is ignored. A
                // Dismissible one is then dismissed; otherwise its entry and everything above it
                // are popped. Any named top entry counts as handled, even when its fragment is not
                // a Condition.
                if (fragment is Condition) {
                    fragment.test()
                    if (fragment is Dismissible) {
                        fragment.dismiss()
                        return true
                    }
                    fragmentManager.popBackStackImmediate(name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
                return true
            }
        }

        return false
    }

    // Stores the chosen key in the draft and notifies, so the chips are re-derived through
    // switchMap. It then pops the picker, and the emptied back stack triggers the collapse
    // animation.
    override fun onCategorySelected(categoryKey: String) {
        val categoryViewModel = viewModel
        val listing = categoryViewModel.listingDraft.value
        if (listing != null) {
            listing.category = categoryKey
        }
        categoryViewModel.listingDraft.notifyObserver()
        childFragmentManager.popBackStackImmediate()
    }

    // Pops the top child entry, the same path as a selection but with the category unchanged.
    override fun close() {
        childFragmentManager.popBackStackImmediate()
    }

    // Runnable that adds the picker fragment into the view with containerId, using the tag both as
    // fragment tag and as back-stack name.
    inner class CategoryFragmentAdder(
        val containerId: Int,
        var fragment: Fragment?,
        val tag: String) : Runnable
    {
        override fun run() {
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.add(containerId, fragment!!, tag)
                .setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out,
                    android.R.anim.fade_in,
                    android.R.anim.fade_out
                )
                .addToBackStack(tag)
                .commit()
            // The fragment reference is dropped after commit, so run is single-use: a second call
            // fails at the non-null assertion.
            fragment = null
        }
    }
}
