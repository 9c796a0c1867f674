/*
 * Hosts the bank details screen and exposes a delivery component to its fragments through
 * BankingDetailsSelectable. onCreate first builds that component from the application component,
 * then inflates the layout and binds its fragment container and toolbar by hand. It then installs
 * the toolbar as the action bar with an up arrow. The component is assigned before any layout
 * work, so a fragment reading it from this host finds it set.
 */
package lanviria.delivery.confirm.banking.view

import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import app.ui.binding.ToolbarContainerBinding
import com.google.android.material.appbar.MaterialToolbar
import com.mypopsy.android.R
import lanviria.di.DeliveryComponent
import lanviria.app.LanviriaApp
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.di.DaggerAppComponent

class BankDetailsActivity : BaseActivity(), BankingDetailsSelectable {

    private lateinit var binding: ToolbarContainerBinding

    override lateinit var component: DeliveryComponent

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The cast throws ClassCastException if the builder is of another type.
        component = (LanviriaApp.component.deliveryComponent() as DaggerAppComponent.DeliveryComponentBuilder).build()

        val view = layoutInflater.inflate(R.layout.activity_banking_details, null, false)
        // Id reported when one of the required child views is missing
        var missingId = R.id.bank_details
        val bankDetails = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.bank_details)
        if (bankDetails != null) {
            // missingId is advanced before each lookup, so the exception names the first view that
            // is absent; if bank_details is found but the toolbar is not, the message names
            // toolbar.
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                binding = ToolbarContainerBinding(view as LinearLayout, bankDetails, toolbar, 1)

                setContentView(binding.root)

                setSupportActionBar(binding.toolbar)

                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                }
                // Returning here skips the throw below, which is reached only when a lookup
                // failed.
                return
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onSupportNavigateUp(): Boolean {
        // The activity is finished, and true is returned whatever the superclass returned.
        super.onSupportNavigateUp()
        finish()
        return true
    }

    override fun showDetails(details: BankDetails) {
    }

    override fun updateDetails(details: BankDetails) {
    }
}
