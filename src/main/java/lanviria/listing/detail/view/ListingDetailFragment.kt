/*
 * Subclasses supply the layout, assign the section bindings in setupViews and draw their state in
 * render. The base collects that state and, for each assigned section, the owner's listings and
 * similar listings from the view model shared with the activity. The public helpers are what
 * subclasses call to set up tags, the category button, the image pager and the map preview, and to
 * open the search, conversation, login, report and detail screens.
 */
package lanviria.listing.detail.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.listing2.ListingState
import app.ui.binding.ListingDetailBinding
import app.ui.binding.RecyclerSectionBinding
import base.BaseFragment
import com.mypopsy.android.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.neovisionaries.i18n.CurrencyCode
import currency.CurrencyFormatter
import databinding.ViewListingUserBinding
import detail.support.ListingDetailViewModel
import detail.support.ListingImageAdapter
import detail.support.ListingImageClickLambda
import detail.support.MoreListingClickReference
import detail.support.SimpleListingAdapter
import detail.support.TabPositionListener
import detail.support.TagListAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import lanviria.backend.model.Image
import lanviria.conversation.view.ConversationActivity
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.location.data.Position
import lanviria.report.ReportActivity
import navigation.Intents
import app.category.CategoryItem
import app.search.filter.KeywordsFilter
import app.search.filter.SearchFilters
import keys.UserKey
import lanviria.auth.view.login.LoginActivity
import lanviria.search.results.SearchActivity

/**
 * Base of the detail fragments that ListingDetailActivity swaps in, one per listing state. It
 * shares the activity's view model, renders each state of its type and fills the sections that
 * every variant holds: tags, images, map, the owner's other listings and similar listings.
 */
abstract class ListingDetailFragment<S : ListingState>(@LayoutRes layout: Int) : BaseFragment(layout) {

    /**
     * Read through the host on each access: requireActivity throws IllegalStateException when
     * detached, and the cast throws ClassCastException outside ListingDetailActivity.
     */
    val viewModel: ListingDetailViewModel
        get() = (requireActivity() as ListingDetailActivity).viewModel

    /**
     * Null until a subclass's setupViews assigns them; a section still null when setupObservers
     * runs is never subscribed.
     */
    var similarItemsBinding: RecyclerSectionBinding? = null
    var moreListingsBinding: RecyclerSectionBinding? = null
    var mapBinding: ListingDetailBinding? = null
    var infoBinding: ViewListingUserBinding? = null

    abstract fun setupViews()

    abstract fun onContentReady()

    abstract fun render(viewState: S)

    abstract fun getListingFlow(): Flow<S>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs first because setupObservers subscribes only the sections it has
        // assigned by then; onContentReady comes last, after every collection is launched.
        setupViews()
        setupObservers()
        onContentReady()
    }

    open fun setupObservers() {
        collect(getListingFlow()) { render(it) }
        moreListingsBinding?.let { section -> collect(viewModel.ownerListingsFlow) { showListings(section, it) } }
        similarItemsBinding?.let { section -> collect(viewModel.similarListingsFlow) { showListings(section, it) } }
    }

    private fun <T> collect(flow: Flow<T>, action: (T) -> Unit) {
        // The job lives on the view's lifecycle scope, so it ends with the view rather than the
        // fragment; flowWithLifecycle, which defaults to STARTED, pauses collection below that
        // state and restarts the upstream flow when the view starts again.
        viewLifecycleOwner.lifecycleScope.launch {
            flow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { action(it) }
        }
    }

    private fun showListings(section: RecyclerSectionBinding, listings: List<SimpleListing>?) {
        // Null and empty both hide the section's list and its label, for example when the owner
        // has no other listings.
        val visible = !listings.isNullOrEmpty()
        section.recyclerView.isVisible = visible
        section.labelView.isVisible = visible
        // The adapter is created once per RecyclerView and reused on later emissions, which only
        // submit a new list.
        val adapter = section.recyclerView.adapter as? SimpleListingAdapter
            ?: SimpleListingAdapter(MoreListingClickReference(this)).also { section.recyclerView.adapter = it }
        adapter.submitList(listings)
    }

    /**
     * The toolbar shows the title once the header has collapsed, at the end state of the motion.
     */
    fun updateToolbarTitle(progress: Int, titleView: TextView) {
        val motion = view?.findViewById<MotionLayout>(R.id.motion_layout)
        // No view, or a layout without motion_layout, clears the title, and so does a null
        // listing; any progress other than the motion's endState also clears it.
        titleView.text = if (motion != null && progress == motion.endState) viewModel.getListing()?.title else null
    }

    fun RecyclerView.setupTags(tags: List<String>) {
        // Empty tags hide the list; each call installs a new adapter, and a tapped tag opens
        // search with that tag as the keyword filter.
        isVisible = tags.isNotEmpty()
        adapter = TagListAdapter { tag -> SearchActivity.start(requireContext(), SearchFilters(keyWords = KeywordsFilter(tag))) }
            .also { it.submitList(tags) }
    }

    fun bindCategoryButton(category: CategoryItem?, button: TextView) {
        // A null category hides the button; the listener is still set, but its let does nothing in
        // that case.
        button.isVisible = category != null
        button.text = category?.title
        button.setOnClickListener {
            val filters = (requireActivity() as ListingDetailActivity).component.searchFilters()
            category?.let { SearchActivity.start(requireContext(), filters.fromCategory(it.id, it.title)) }
        }
    }

    fun setupImagePager(viewPager: ViewPager2, tabLayout: TabLayout, images: List<Image>, clickable: Boolean = true) {
        viewPager.adapter = ListingImageAdapter(layoutInflater, clickable, ListingImageClickLambda(this, images))
            .also { it.submitList(images) }
        // Tabs show only for two or more images, so a single image gets no indicator.
        tabLayout.isVisible = images.size > 1
        TabLayoutMediator(tabLayout, viewPager, TabPositionListener(tabLayout)).attach()
    }

    fun showMapPreview(positionText: String, position: Position?, mapBinding: ListingDetailBinding?) {
        // Returns without touching any view when no section is passed; this parameter is used, not
        // the property of the same name.
        val section = mapBinding ?: return
        (section.valueView as TextView).text = positionText
        // The section is bound on the screen's root, so only its map container is hidden.
        (section.animationView as View).isVisible = position != null
    }

    /**
     * currency.name is the constant's name, so CurrencyCode.EUR passes "EUR".
     */
    fun formatCurrency(amount: Float, currency: CurrencyCode): String =
        CurrencyFormatter.formatCurrency(amount, currency.name)

    fun shareListing() {
        Intents.share(requireContext(), viewModel.listingKey)
    }

    fun startConversation() {
        // Does nothing while getListing gives null.
        val listing = viewModel.getListing() ?: return
        val owner = listing.owner
        // Needs at least one listing image, because first() throws NoSuchElementException on an
        // empty list. The conversation id joins the owner key's name and the listing key with a
        // dash: "u7" and "k42" give "u7-k42".
        ConversationActivity.startConversationWithUser(
            requireContext(),
            SimpleUser(owner.image, UserKey(owner.key.name()), owner.userName),
            SimpleListing(listing.title, listing.images.first(), listing.price, UserKey(viewModel.listingKey)),
            "${owner.key.name()}-${viewModel.listingKey}"
        )
    }

    fun runAfterLogin(action: () -> Unit) {
        // When the user is logged out, the login screen opens and the action is dropped, so it
        // must be triggered again after logging in.
        if (viewModel.session.get().isUserLogged) action() else LoginActivity.start(this)
    }

    fun openReport(listingKey: String) {
        ReportActivity.start(requireContext(), listingKey = listingKey)
    }

    fun onMoreListingClick(listing: SimpleListing) {
        ListingDetailActivity.start(requireContext(), listing.key)
    }
}
