/*
 * Shows one listing's detail screen, opened either directly with a listing key extra or through a
 * deep link that builds a back stack with the home screen underneath. onCreate builds the
 * per-screen dependency component first, because the view model factory reads it lazily. It then
 * sets the inflated layout, shows the loading overlay and, once the activity has started, runs the
 * observer setup with the coroutine scope, this activity and an empty initial pair. The key extra
 * is what start, the deep link builder and listingKey all share.
 */
package lanviria.listing.detail.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.mypopsy.android.R
import lanviria.di.ListingDetailComponent
import databinding.ActivityListingDetailBinding
import java.util.Locale
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.di.DaggerAppComponent
import lanviria.di.ScopedComponentHolder
import timber.log.Timber
import util.Base63
import app.view.util.createLoadingDialog
import detail.support.ListingDetailViewModel
import detail.support.ListingDetailViewModelFactory
import app.delivery.switchmaps.setPlaying
import detail.support.SetupObserversLambda

class ListingDetailActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra name under which every entry path stores the listing key; listingKey reads
         * it back.
         */
        private const val EXTRA_LISTING_KEY = "extra_listing_key"

        @JvmStatic
        fun start(context: Context, listingKey: String) {
            context.startActivity(Intent(context, ListingDetailActivity::class.java).apply {
                putExtra(EXTRA_LISTING_KEY, listingKey)
            })
        }
    }

    /**
     * Assigned at the start of onCreate; reading it earlier, including through viewModel, throws
     * because it is lateinit.
     */
    lateinit var component: ListingDetailComponent

    /**
     * Inflated without a parent and then handed to setContentView; no synchronization, since only
     * the main thread touches it here.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityListingDetailBinding.bind(layoutInflater.inflate(R.layout.activity_listing_detail, null))
    }

    /**
     * Throws IllegalArgumentException naming the extra when the extra is missing or is not a
     * String, so an intent built by other means fails on first access.
     */
    internal val listingKey by lazy {
        intent?.extras?.get(EXTRA_LISTING_KEY) as? String ?:
            throw IllegalArgumentException(EXTRA_LISTING_KEY)
    }

    internal val dialog by lazy { createLoadingDialog(this) }

    /**
     * The factory is created on first access, so component must already be set, and the cast
     * requires the built component to be that generated implementation.
     */
    internal val viewModel by viewModels<ListingDetailViewModel> {
        ListingDetailViewModelFactory(ScopedComponentHolder(component as DaggerAppComponent.ListingDetailComponentImpl), listingKey)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before anything touches viewModel.
        component = LanviriaApp.get().listingDetailComponent()
            .build()

        setContentView(binding.root)

        // The overlay is shown before the observers start; showLoading(false) is the only way
        // shown here to hide it.
        showLoading(true)
        val initial = Pair(null, null)
        // The block runs only while the activity is at least STARTED, and it is cancelled when the
        // lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            SetupObserversLambda(this, this@ListingDetailActivity, initial)()
        }
    }

    /**
     * Switches the overlay, its container and the container's playing state together so they
     * always agree.
     */
    internal fun showLoading(isLoading: Boolean) {
        binding.viewLoading.root.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding.viewLoading.containerLoading.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        binding.viewLoading.containerLoading.setPlaying(isLoading)
    }

    object DeepLinks {

        @JvmStatic
        @Keep
        @Suppress("unused")
        fun deeplink(context: Context, extras: Bundle): TaskStackBuilder {
            val deepLink = Uri.parse(extras.getString("deep_link_uri"))

            // Without an "id" parameter the key comes from the last path segment:
            // everything after its first '-' is a Base63-encoded key, else the whole segment.
            val listingKey = deepLink.getQueryParameter("id") ?: run {
                deepLink.lastPathSegment
                    ?.let {
                        val i = it.indexOf('-')
                        when {
                            // For the segment "flat-abc", i is 4, so "abc" is decoded and rendered
                            // as lowercase hexadecimal; if the segment starts with '-' (i is 0) or
                            // has none, the whole segment is used.
                            i > 0 -> Base63.decode(it.substring(i + 1)).toString(16).lowercase(Locale.US)
                            else -> it
                        }
                    }
            }

            // Home is always the first entry, so going back from the detail screen lands there.
            val taskStack = TaskStackBuilder.create(context)
                .addNextIntent(Intent(context, HomeActivity::class.java))

            // When no key is found, the stack opens only the home screen.
            if (listingKey != null) {
                taskStack.addNextIntent(
                    Intent(context, ListingDetailActivity::class.java).apply {
                        putExtra(EXTRA_LISTING_KEY, listingKey)
                    })
            }

            // Logs null when no key was found.
            Timber.v("Requested listing: $listingKey, via deeplink")
            return taskStack
        }
    }

}
