/*
 * Shows a featured listing's detail screen and wires its controls to the view model. render draws
 * one featured-item state: text, prices, images and click listeners, and it marks the current item
 * as selected in both variant adapters. A separate observer fills those adapters with the variant
 * lists while the view lifecycle is at least started. The companion functions serve the click
 * listeners: one logs a variant choice and forwards it to the view model, and the other switches
 * the description between a fixed height and its full height.
 */
package lanviria.listing.detail.featured.view

import android.graphics.Paint
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.extensions.dpToPx
import app.extensions.finishFragmentActivity
import app.extensions.requireValue
import app.extensions.viewBinding
import app.featured.view.CreateDeliveryClickListener
import app.featured.view.DeviceImageFilterAdapter
import app.featured.view.DescriptionClickListener
import app.featured.view.FeaturedVerificationAdapter
import app.featured.view.ShowMoreClickListener
import app.featured.view.FeaturedReportClickListener
import app.featured.view.FeaturedShareClickListener
import app.featured.view.FeaturedReportMenuClickListener
import app.featured.view.VariantAdapter
import app.featured.view.VerificationListRefreshTask
import app.listing2.ListingState
import app.view.util.addTransitionListener
import com.mypopsy.android.R
import currency.CurrencyFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import lanviria.databinding.FragmentListingDetailFeaturedBinding
import lanviria.databinding.DeviceFiltersBinding
import lanviria.listing.detail.view.ListingDetailFragment

class FeaturedListingDetailFragment : ListingDetailFragment<ListingState.FeaturedItemSelected>(R.layout.fragment_listing_detail_featured) {

    private val binding by viewBinding(FragmentListingDetailFeaturedBinding::bind)

    private val colorsAdapter: VariantAdapter
            by lazy { VariantAdapter(layoutInflater, FeaturedVariantClickAdapter(this)) }

    private val storageAdapter: DeviceImageFilterAdapter
            by lazy { DeviceImageFilterAdapter(layoutInflater, FeaturedDeviceClickAdapter(this)) }

    /**
     * Set in setupViews from the fragment's root view. Reading it before setupViews throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var deviceFiltersBinding: DeviceFiltersBinding

    val verificationsAdapter: FeaturedVerificationAdapter
            by lazy { FeaturedVerificationAdapter(layoutInflater) }

    /**
     * Starts false, so the first toggle switches the description to its full height.
     */
    private var descriptionExpanded = false

    override fun setupViews() {
        deviceFiltersBinding = DeviceFiltersBinding.bind(binding.root)
    }

    override fun setupObservers() {
        super.setupObservers()
        viewLifecycleOwner.lifecycleScope.launch {
            // filterNotNull skips a null variants state. Each emitted pair holds the primary and
            // secondary lists, and both adapters' contents are replaced together.
            viewModel.variantsStateFlow.filterNotNull().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { (primaryList, secondaryList) ->
                colorsAdapter.listings = primaryList
                storageAdapter.listings = secondaryList
            }
        }
    }

    override fun onContentReady() {
        // Keeps the toolbar title in step with the motion layout's transition progress.
        binding.motionLayout.addTransitionListener { progress ->
            updateToolbarTitle(progress, binding.txtToolbarTitle)
        }

        binding.btnBack.setOnClickListener { finishFragmentActivity() }
        deviceFiltersBinding.recyclerStorage.adapter = colorsAdapter
        deviceFiltersBinding.recyclerColors.adapter = storageAdapter
        binding.recyclerVerifications.adapter = verificationsAdapter
    }

    override fun render(viewState: ListingState.FeaturedItemSelected) {
        val item = viewState.item
        binding.txtListingTitle.text = item.title
        binding.txtPrice.text = CurrencyFormatter.formatPrice(item.price)
        // The struck-through full price is set only when an original price exists. Otherwise
        // txtFullPrice stays as the layout defines it.
        item.originalPrice?.let { discountAmount ->
            binding.txtFullPrice.apply {
                isVisible = true
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = formatCurrency(discountAmount, item.price.currency)
            }
        }
        binding.txtDescription.apply {
            isVisible = true
            // Each " · " separator becomes a line break, so "Unlocked · 128 GB" shows on two
            // lines. A null description leaves the text null.
            text = item.description?.replace(" · ", "\n")
        }
        binding.btnDescriptionShowMore.setOnClickListener(ShowMoreClickListener(this))
        binding.containerDescription.setOnClickListener(DescriptionClickListener(this))

        setupImagePager(
            viewPager = binding.pagerImages,
            tabLayout = binding.tabLayoutPageIndicator,
            images = item.images,
            clickable = true,
        )

        binding.btnSupport.setOnClickListener(FeaturedReportClickListener(this, item))
        binding.btnOverflow.setOnClickListener(FeaturedReportMenuClickListener(this, item))
        binding.btnShare.setOnClickListener(FeaturedShareClickListener(this))
        binding.btnBuyNow.setOnClickListener(CreateDeliveryClickListener(this))

        // Both adapters get the same item key as their selection, so whichever list holds that key
        // can mark it.
        storageAdapter.selectedDevice = item.key
        colorsAdapter.selectedVariant = item.key

        // Runs the verification refresh 200 ms later. If the view is already gone, view is null
        // and nothing is posted.
        view?.postDelayed(VerificationListRefreshTask(this,this), 200)
    }

    /**
     * filterIsInstance infers FeaturedItemSelected from the return type and drops every other
     * listing state.
     */
    override fun getListingFlow(): Flow<ListingState.FeaturedItemSelected> =
        viewModel.listingStateFlow.filterIsInstance()

    companion object {
        internal fun selectVariant(fragment: FeaturedListingDetailFragment, listingKey: String) {
            with(fragment.viewModel) {
                val (storageVariants, colorVariants) = variantsState.requireValue()
                val assembledVariants = storageVariants
                    .plus(colorVariants)
                    .filterValues { variant -> variant.key == listingKey }

                // The maps are merged with plus, so a colour entry replaces a storage entry that
                // has the same map key. first() takes the earliest match and throws
                // NoSuchElementException if no variant has listingKey. Example: storage {"128GB":
                // a}, colours {"Black": b}, and listingKey equal to b.key gives source "Black".
                val (source, variant) = assembledVariants.entries.first()

                analytics.logEvent(
                    eventName = "on_featured_variant_selected",
                    parameters = mapOf("source" to source),
                )

                // The click is forwarded in the view model's scope, so it is not cancelled when
                // the fragment's view is destroyed.
                viewModelScope.launch { onVariantClick(variant) }
            }
        }

        internal fun toggleDescription(fragment: FeaturedListingDetailFragment) = with(fragment) {
            // The height is chosen from the state before it flips: an expanded description goes
            // back to 100 dp, and a collapsed one grows to wrap its content.
            binding.txtDescription.layoutParams =
                if (descriptionExpanded) {
                    FrameLayout.LayoutParams(
                        MATCH_PARENT, dpToPx(100).toInt()
                    )
                } else {
                    FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                }

            descriptionExpanded = !descriptionExpanded

            binding.btnDescriptionShowMore.text = if (descriptionExpanded) {
                getString(R.string.action_show_less)
            } else {
                getString(R.string.action_show_more)
            }

            // The overlay shows only while the description is collapsed. Expanding it hides the
            // overlay, and the button then reads "show less".
            binding.overlayDescription.isVisible = !descriptionExpanded
        }
    }
}
