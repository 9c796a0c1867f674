/*
 * Shows search results for one featured seller, whose key comes either from the launch intent or
 * from the view model. Injection fills the two factories first. Then the content view is set, and
 * a state observer runs while the activity is started. With a seller key, a SearchFragment
 * filtered by that author and an optional tag keyword fills the results container. Without one,
 * RequestFeaturedSellerKeyCoroutine is launched instead. The banner gets an image and a seller
 * click listener, and the deep links build the launching intent.
 */
package lanviria.search.featured.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseActivity
import com.mypopsy.android.R
import com.mypopsy.android.databinding.ActivityFeaturedBinding
import com.airbnb.deeplinkdispatch.DeepLink
import search.featured.support.FeaturedViewModel
import search.featured.support.FindMoreVisibilityRunnable
import search.featured.support.ObserveStateCoroutine
import search.featured.support.RequestFeaturedSellerKeyCoroutine
import search.featured.support.SellerClickListener
import filters.SearchFiltersFactory
import javax.inject.Inject
import kotlinx.coroutines.launch
import lanviria.app.LanviriaApp
import lanviria.search.results.view.SearchFragment
import search2.SearchConfig
import app.search.filter.AuthorFilter
import app.search.filter.KeywordsFilter
import app.search.filter.SearchFilters

class FeaturedActivity : BaseActivity() {

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject lateinit var searchFiltersFactory: SearchFiltersFactory

  val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityFeaturedBinding.inflate(layoutInflater) }
  /**
   * Lazily read once. This is null when the extras are missing or the value is not a String.
   */
  val sellerKey: String? by lazy { intent?.extras?.get(EXTRA_SELLER_KEY) as? String }
  private val tag: String? by lazy { intent?.extras?.get(EXTRA_TAG) as? String }
  internal val viewModel by viewModels<FeaturedViewModel> { viewModelFactory }

  /**
   * Author is always filtered and keywords only when a tag exists. For example, a userKey with no
   * tag yields SearchFilters holding only the author filter. replace means that a later call swaps
   * out the previous results fragment.
   */
  fun loadSearchResults(userKey: String) {
    // The local copy lets the `is String` check smart cast, which the delegated property itself
    // cannot.
    val tag = tag
    val authorFilter = AuthorFilter(userKey)
    val keywordsFilter = if (tag is String) KeywordsFilter(tag) else null
    val filters = SearchFilters(keyWords = keywordsFilter, authorFilter = authorFilter)
    val fragment = SearchFragment.newInstance(filters, SearchConfig.Presets.FEATURED)
    supportFragmentManager.commit { replace(binding.containerResults.id, fragment) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before anything reads viewModel, because the viewModels lambda reads the lateinit
    // viewModelFactory and would throw if it were still unset.
    LanviriaApp.component.searchComponent()
      .build()
      .inject(this)

    super.onCreate(savedInstanceState)
    setContentView(binding.root)

    // launchWhenStarted suspends the observer whenever the activity drops below STARTED.
    lifecycleScope.launchWhenStarted { ObserveStateCoroutine(this@FeaturedActivity).observe() }

    // Launch of this activity can be initiated by a deeplink, that might not necessarily contain a sellerId.
    // Handle the case.
    if (sellerKey != null) {
      // sellerKey is delegated, so it can't be smart cast; the elvis only satisfies the type
      // checker after the null check.
      loadSearchResults(sellerKey ?: error("Required value was null."))
    } else {
      // without a seller key, start the view model's coroutine instead
      viewModel.viewModelScope.launch { RequestFeaturedSellerKeyCoroutine(viewModel).requestFeaturedSellerKey() }
    }

    // Posting defers the runnable until after onCreate returns and the view hierarchy is attached.
    binding.root.post(FindMoreVisibilityRunnable(this))

    binding.viewBanner.setImage(getString(R.string.img_iphone_purple_url))

    with(binding.viewBanner) {
      clickListeners.add(SellerClickListener(this@FeaturedActivity))
    }
  }

  companion object {
    const val defaultValue = 0
    private const val EXTRA_SELLER_KEY = "EXTRA_SELLER_KEY"
    private const val EXTRA_TAG = "EXTRA_TAG"
  }

  object DeepLinks {
    /**
     * The bare /featured forms carry no sellerId, so getString returns null there; that null extra
     * sends onCreate down the seller-key request path. tag is likewise null when absent from the
     * bundle.
     */
    @DeepLink(
      "http://{host}/featured/{sellerId}", "https://{host}/featured/{sellerId}", "lanviria://{host}/featured/{sellerId}",
      "http://{host}/featured", "https://{host}/featured", "lanviria://{host}/featured"
    )
    @Keep
    @JvmStatic fun deeplink(context: Context, bundle: Bundle): Intent {
      return Intent(context, FeaturedActivity::class.java)
        .putExtra(EXTRA_SELLER_KEY, bundle.getString("sellerId"))
        .putExtra(EXTRA_TAG, bundle.getString("tag"))
    }
  }
}
