/*
 * Shows a buyer protection screen that closes from its OK button or the toolbar's up arrow.
 * onCreate takes the analytics tracker from the app component, inflates the binding, installs the
 * toolbar as an untitled action bar, then logs one screen event to each provider. start opens the
 * screen from any Context.
 */
package lanviria.delivery.create.summary.view

import android.content.Context
import android.content.Intent
import android.os.Bundle

import base.BaseActivity

import lanviria.app.LanviriaApp

import app.ui.binding.ActivityBuyerProtectionBinding

import analytics.AnalyticsTracker

class BuyerProtectionActivity : BaseActivity() {

  lateinit var analytics: AnalyticsTracker

  lateinit var binding: ActivityBuyerProtectionBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    analytics = LanviriaApp.component.analytics

    binding = ActivityBuyerProtectionBinding.inflate(layoutInflater)

    binding.toolbar.apply {
      setSupportActionBar(this)
      // The title is cleared only after setSupportActionBar, because that call is what makes
      // supportActionBar refer to this toolbar.
      supportActionBar?.title = null
    }

    setContentView(binding.root)

    binding.btnOk.setOnClickListener { finish() }

    // Report the screen to every registered analytics provider
    for (provider in analytics.providers) {
      provider.logEvent("delivery_buyer_protection_screen", null)
    }
  }

  override fun onSupportNavigateUp(): Boolean {
    finish()
    // Returning true tells the framework the up navigation was handled.
    return true
  }

  companion object {
    @JvmStatic
    fun start(context: Context) {
      context.startActivity(Intent(context, BuyerProtectionActivity::class.java))
    }
  }
}
