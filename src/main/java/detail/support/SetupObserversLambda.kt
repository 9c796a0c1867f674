/*
 * Shows the listing detail screen that matches each state emitted by the activity's view model.
 * invoke launches one collector in the given scope; each non-null state hides the loading
 * indicator and the dialog, then shows the dialog, shows loading again, or swaps a fragment into
 * the details container. The listing screens receive the activity's listing key as an argument.
 * Calling invoke twice starts a second collector on the same flow.
 */
package detail.support

import androidx.core.os.bundleOf
import app.listing2.ListingState
import com.mypopsy.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment
import lanviria.listing.detail.view.InDeliveryListingDetailFragment
import lanviria.listing.detail.view.ListingDetailActivity
import lanviria.listing.detail.view.OwnerListingDetailFragment
import lanviria.listing.detail.view.PublishedListingDetailFragment
import lanviria.listing.detail.view.PurchasableListingDetailFragment
import lanviria.listing.detail.view.RejectedListingFragment
import lanviria.util.SimpleTitleDescriptionFragment

class SetupObserversLambda (
    val scope: CoroutineScope,
    val activity: ListingDetailActivity,
    val initialState: Pair<ListingState?, ListingState?>
) {
    operator fun invoke() {
        scope.launch {
            // scan first emits initialState unchanged, then pairs the previous current value with
            // each new emission. With initialState (null, null) and emissions A then B, the
            // collector sees (null, null), (null, A) and (A, B), so the seed's second value counts
            // as the state before the first emission.
            activity.viewModel.listingStateFlow.scan(initialState) { (_, current), emission -> Pair(current, emission) }.collect { (last, current) ->
                if (current == null) return@collect
                // Both indicators are cleared before the branch, so a branch that wants either
                // visible turns it back on afterwards, as Loading and Empty do.
                activity.showLoading(false)
                activity.dialog.dismiss()
                when(current) {
                    is ListingState.Idle -> {
                        // Idle is shown as the deleted-listing message with a close action and an
                        // animation.
                        val fragment = SimpleTitleDescriptionFragment.newInstance(
                            title = activity.getString(R.string.title_deleted_listing),
                            description = activity.getString(R.string.message_deleted_listing),
                            primaryButtonText = activity.getString(R.string.action_close),
                            secondaryButtonText = null,
                            animationUrl = activity.getString(R.string.anim_search_placeholder),
                            secondaryUrl = null
                        )
                        // replace removes whatever fragment is in the details container, so only
                        // one state screen is shown at a time; commit() throws
                        // IllegalStateException if it runs after the activity has saved its state.
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.Loading -> {
                        activity.dialog.show()
                    }
                    is ListingState.Refreshing -> {
                        activity.dialog.dismiss()
                        val fragment = RejectedListingFragment().apply {
                            // Inside apply, this is the new fragment, whose own activity property
                            // would resolve to its host and be null before attachment, so the
                            // label picks the lambda's activity. This screen takes the key under
                            // "extra_listing_key", unlike the others' "argument_listing_key".
                            arguments = bundleOf("extra_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.Empty -> {
                        // Empty keeps the loading indicator visible instead of swapping the
                        // fragment.
                        activity.showLoading(true)
                    }
                    is ListingState.FeaturedItemSelected -> {
                        val fragment = FeaturedListingDetailFragment().apply {
                            arguments = bundleOf("argument_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.InDeliveryItemSelected -> {
                        val fragment = InDeliveryListingDetailFragment().apply {
                            arguments = bundleOf("argument_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.OwnerListingSelected -> {
                        val fragment = OwnerListingDetailFragment().apply {
                            arguments = bundleOf("argument_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.OwnerItemOpened -> {
                        val fragment = PurchasableListingDetailFragment().apply {
                            arguments = bundleOf("argument_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.OwnerItemSelected -> {
                        val fragment = PublishedListingDetailFragment().apply {
                            arguments = bundleOf("argument_listing_key" to this@SetupObserversLambda.activity.listingKey)
                        }
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    is ListingState.Failure -> {
                        // Failure shows a generic error with a static image in place of the
                        // deleted-listing animation.
                        val fragment = SimpleTitleDescriptionFragment.newInstance(title = activity.getString(R.string.txt_oops),
                            description = activity.getString(R.string.msg_unknown_error),
                            primaryButtonText = activity.getString(R.string.action_close),
                            secondaryButtonText = null,
                            secondaryUrl = null,
                            imageRes = R.drawable.img_sad)
                        activity.supportFragmentManager.beginTransaction().replace(activity.binding.containerDetails.id, fragment).commit()
                    }
                    else -> Unit
                }
            }
        }
    }
}
