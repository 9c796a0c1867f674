/*
 * Shows a delivery information screen. onCreate injects dependencies, inflates and installs the
 * view binding, sets the toolbar as the action bar with no title, wires the close button, then
 * logs one analytics event to each provider. Up navigation just finishes the activity.
 */
package lanviria.delivery.about

import android.os.Bundle
import javax.inject.Inject
import base.BaseActivity
import lanviria.app.LanviriaApp
import app.ui.binding.ActivityDeliveryAboutBinding
import analytics.AnalyticsTracker
import app.delivery.about.DeliveryAboutClickListener

class DeliveryAboutActivity : BaseActivity() {

    @Inject
    lateinit var analytics: AnalyticsTracker
    lateinit var binding: ActivityDeliveryAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before `analytics` is read below, or the lateinit property throws.
        LanviriaApp.component.inject(this)
        binding = ActivityDeliveryAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = null
        binding.closeButton.setOnClickListener(DeliveryAboutClickListener(this))
        for (provider in analytics.providers) {
            provider.logEvent(KEY_EVENT_DELIVERY_ABOUT)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private companion object {
        const val KEY_EVENT_DELIVERY_ABOUT = "on_delivery_about"
    }
}
