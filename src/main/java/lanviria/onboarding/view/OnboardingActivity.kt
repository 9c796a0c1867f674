/*
 * Hosts a paged onboarding flow that is started for a result: the launcher passes an item array in
 * the intent, and onCreate injects dependencies, binds views by hand, wires the pager, indicator
 * and buttons, then submits the items to the adapter's differ. The page-change listener and click
 * listeners reach back into this activity through its public fields.
 */
package lanviria.onboarding.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import analytics.AnalyticsTracker
import analytics.CrashReporter
import base.BaseActivity
import com.mypopsy.android.R
import app.ui.binding.ActivityOnboardingBinding
import app.onboarding.ui.DismissClickListener
import app.onboarding.ui.NextPageClickListener
import app.onboarding.OnboardingPagerAdapter
import lanviria.app.LanviriaApp
import lanviria.onboarding.OnboardingItem
import usecase.CameraOnboardingUsecase
import usecase.StorageOnboardingUsecase
import app.view.util.LowMemoryChecker
import java.io.Serializable
import javax.inject.Inject
import javax.inject.Provider

class OnboardingActivity : BaseActivity() {

    companion object {
        /**
         * Starts the activity from a fragment, so the result returns to that fragment under
         * requestCode.
         */
        @JvmStatic
        fun launch(fragment: Fragment, items: Array<OnboardingItem>, requestCode: Int) =
            fragment.requireContext().run {
                fragment.startActivityForResult(Intent(this, OnboardingActivity::class.java).apply {
                    putExtra("EXTRA_ITEMS", items as Serializable)
                }, requestCode)
            }

        @JvmField
        val DEFAULT_INDEX = 0
    }
    /**
     * Read from the launch intent on first access; an absent or mistyped extra throws with the key
     * as the message.
     */
    private val itemsLazy: Array<OnboardingItem> by lazy {
        (intent?.extras?.get("EXTRA_ITEMS") as? Array<OnboardingItem>)
            ?: throw IllegalArgumentException("EXTRA_ITEMS")
    }
    private val adapterLazy: OnboardingPagerAdapter by lazy { OnboardingPagerAdapter(this) }
    private val pageListenerLazy: OnboardingPageChangeListener by lazy {
        OnboardingPageChangeListener(
            this
        )
    }
    /**
     * Providers defer building each use case until get() is called.
     */
    @Inject lateinit var cameraOnboardingUsecase: Provider<CameraOnboardingUsecase>
    @Inject lateinit var storageOnboardingUsecase: Provider<StorageOnboardingUsecase>
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var errorReporter: CrashReporter
    /**
     * Public views of the lazies, read by the page-change listener.
     */
    val adapter: OnboardingPagerAdapter get() = adapterLazy
    val items: Array<OnboardingItem> get() = itemsLazy

    lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any injected field below is used.
        LanviriaApp.component.inject(this)

        val content = layoutInflater.inflate(R.layout.activity_onboarding, null, false)
        // Each child is looked up by ID, and a missing one throws with the resource's name.
        binding = ActivityOnboardingBinding(
            content as LinearLayout,
            content.requireChild(R.id.btn_close),
            content.requireChild(R.id.btn_next),
            content.requireChild(R.id.viewpager),
            content.requireChild(R.id.viewpager_indicator)
        )
        setContentView(binding.linearRoot)

        binding.viewpager.adapter = adapter
        // Paired with the removal in onDestroy.
        binding.viewpager.registerOnPageChangeCallback(pageListenerLazy)
        binding.btnNext.setOnClickListener(NextPageClickListener(this))
        if (LowMemoryChecker.isLowMemoryDevice().not()) {
            // Keeps up to three pages on each side of the current one alive; low-memory devices
            // keep the pager's default.
            binding.viewpager.offscreenPageLimit = 3
        }

        // A single page gets no indicator, which stays at its layout visibility.
        if (items.size > 1) {
            binding.viewpagerIndicator.setViewPager2(binding.viewpager)
            binding.viewpagerIndicator.visibility = View.VISIBLE
        }
        // A copy of the array is handed to the adapter's list differ, which builds the pages from
        // it.
        adapter.differ.submitList(items.toList())

        binding.btnClose.setOnClickListener(DismissClickListener(this))
    }

    override fun onDestroy() {
        binding.viewpager.unregisterOnPageChangeCallback(pageListenerLazy)
        super.onDestroy()
    }

    // Finds a view the layout must contain, failing with its resource name otherwise
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

}
