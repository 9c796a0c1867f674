package lanviria.delivery.cart.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cart.ui.CartAdapter
import app.cart.ui.CartViewModel
import app.cart.ui.collectCartFinish
import app.cart.ui.collectCartList
import app.cart2.CartListing
import base.BaseActivity
import databinding.ActivityCartBinding
import keys.UserKey
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

/**
 * The listings waiting in the cart; each opens the delivery wizard, and the screen closes once
 * the cart is empty.
 */
class CartActivity : BaseActivity() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel: CartViewModel by viewModels { viewModelFactory }

    val cartAdapter = lazy { CartAdapter(::openDelivery, viewModel::onCartDeleteClick) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanviriaApp.component().inject(this)
        val binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.recyclerCart.adapter = cartAdapter.value
        lifecycleScope.launchWhenStarted { collectCartList(viewModel.cartItems, this@CartActivity) }
        lifecycleScope.launchWhenStarted { collectCartFinish(viewModel.isCartEmpty, this@CartActivity) }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    private fun openDelivery(item: CartListing) {
        val listing = SimpleListing(item.title, item.image, item.price, UserKey(item.listingKey))
        CreateDeliveryWizardActivity.start(this, listing, AnalyticsSource.CART)
    }
}
