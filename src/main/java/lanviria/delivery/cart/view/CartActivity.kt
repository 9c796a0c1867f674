/*
 * Dagger fills viewModelFactory in onCreate, and the view model is created lazily from that
 * factory on first access. The cart adapter sends a tap on an item to the checkout, with the item
 * rebuilt as a SimpleListing, and sends a delete tap to the view model. Two coroutines on the
 * activity's lifecycle scope pass the cart list and the empty signal to collectCartList and
 * collectCartFinish.
 */
package lanviria.delivery.cart.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.cart.ui.CartAdapter
import app.cart.ui.CartViewModel
import app.cart.ui.collectCartFinish
import app.cart.ui.collectCartList
import base.BaseActivity
import databinding.ActivityCartBinding
import javax.inject.Inject
import keys.UserKey
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

/**
 * The listings put aside to buy: a tap starts the purchase of one, the delete button takes it out,
 * and the screen closes once the cart is empty.
 */
class CartActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    val binding by lazy(NONE) { ActivityCartBinding.inflate(layoutInflater) }

    val viewModel by viewModels<CartViewModel> { viewModelFactory }

    val cartAdapter = lazy(NONE) {
        // Built once, on first access in onCreate; the callbacks reach viewModel only when tapped,
        // which is after injection.
        CartAdapter(
            onCartClick = { item ->
                val listing = SimpleListing(item.title, item.image, item.price, UserKey(item.listingKey))
                CreateDeliveryWizardActivity.start(this, listing, AnalyticsSource.CART)
            },
            onCartDeleteClick = { item -> viewModel.onCartDeleteClick(item) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything reads viewModel, or the lateinit factory throws
        // UninitializedPropertyAccessException.
        LanviriaApp.component.inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.recyclerCart.adapter = cartAdapter.value
        lifecycleScope.launch { collectCartList(viewModel.cartItems, this@CartActivity) }
        lifecycleScope.launch { collectCartFinish(viewModel.isCartEmpty, this@CartActivity) }
    }
}
