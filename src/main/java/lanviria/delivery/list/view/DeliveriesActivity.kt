/*
 * Screen that lists deliveries. It injects a ViewModel factory from the delivery component, then
 * sets up a toolbar with an up arrow and a vertical RecyclerView. It observes the ViewModel's
 * deliveries and passes each update to ShowDeliveriesFunction.
 */
package lanviria.delivery.list.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import com.mypopsy.android.databinding.ActivityDeliveriesBinding
import deliveries.list.BackClickListener
import deliveries.list.DeliveriesAdapter
import deliveries.list.DeliveriesViewModel
import deliveries.list.DeliveryClickFunction
import deliveries.list.ShowDeliveriesFunction
import javax.inject.Inject
import lanviria.app.LanviriaApp

class DeliveriesActivity : BaseActivity() {
    /**
     * The delegate creates the ViewModel lazily on first access, and it reads viewModelFactory at
     * that point.
     */
    val viewModel: DeliveriesViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var deliveriesAdapter: DeliveriesAdapter

    lateinit var binding: ActivityDeliveriesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to happen before viewModel is first read, because viewModelFactory is
        // lateinit and would otherwise throw.
        LanviriaApp.component()
            .deliveryComponent()
            .build()
            .inject(this)

        binding = ActivityDeliveriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        deliveriesAdapter = DeliveriesAdapter(DeliveryClickFunction(this))

        binding.toolbar.setNavigationOnClickListener(
            BackClickListener(
                this
            )
        )

        with(binding.recyclerDeliveries) {
            layoutManager = LinearLayoutManager(this@DeliveriesActivity)
            adapter = deliveriesAdapter
        }

        // With the activity as lifecycle owner, updates arrive only while the activity is active,
        // and observation ends when it is destroyed.
        viewModel.deliveries.observe(this, ShowDeliveriesFunction(this))
    }
}
