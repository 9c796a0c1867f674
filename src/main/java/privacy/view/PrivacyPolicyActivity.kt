/*
 * Shows the privacy policy screen and wires its know-more and confirm buttons to listeners given
 * this activity.
 */
package privacy.view

import android.content.SharedPreferences
import android.os.Bundle
import analytics.AnalyticsTracker
import base.BaseActivity
import databinding.ActivityPrivacyPolicyBinding
import javax.inject.Inject
import lanviria.app.LanviriaApp
import app.privacy.PrivacyPolicyConfirmListener
import app.privacy.PrivacyPolicyLinkListener

class PrivacyPolicyActivity : BaseActivity() {
    @Inject
    lateinit var analytics: AnalyticsTracker
    @Inject
    lateinit var preferences: SharedPreferences
    /**
     * Built on first access in onCreate; NONE skips locking for this main-thread use.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPrivacyPolicyBinding.inflate(layoutInflater)
    }

    override fun onCreate(bundle: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are already set then.
        LanviriaApp.component.inject(this)
        super.onCreate(bundle)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContentView(binding.root)
        binding.btnKnowMore.setOnClickListener(PrivacyPolicyLinkListener(this))
        binding.btnConfirm.setOnClickListener(PrivacyPolicyConfirmListener(this))
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up closes this screen; returning true marks the event handled.
        finish()
        return true
    }
}
