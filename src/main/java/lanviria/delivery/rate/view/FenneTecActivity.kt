/*
 * Shows a rating screen for one delivery, keyed by an intent extra. Rating changes and the
 * continue button go to listener objects, the view model's state is collected while started, and
 * leaving via back records a canceled rating first.
 */
package lanviria.delivery.rate.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.Session
import base.BaseActivity
import app.ui.binding.RatingBinding
import javax.inject.Inject
import javax.inject.Provider
import lanviria.app.LanviriaApp
import fennetec.FenneTecViewModel
import fennetec.FenneTecViewModelFactory
import fennetec.RatingChangeListener
import fennetec.SetupObserversCollector
import fennetec.TrackDeliveryClickListener
import rating.RatingLevel

class FenneTecActivity : BaseActivity() {
    val viewModel: FenneTecViewModel by viewModels {
            FenneTecViewModelFactory(factory, deliveryKey)
        }

    @Inject
    lateinit var currentSession: Provider<Session>

    @Inject
    lateinit var factory: FenneTecViewModel.ViewModelComponent

    val deliveryKey by lazy {
        // A missing or non-String extra throws IllegalArgumentException on first access, which
        // happens during onCreate through the view model factory.
        intent?.extras?.get("extra_delivery_key") as? String
            ?: throw IllegalArgumentException("extra_delivery_key")
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        RatingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inject dependencies from the delivery component
        LanviriaApp.component().inject(this)
        setContentView(binding.root)
        binding.ratingBar.setOnRatingBarChangeListener(RatingChangeListener(this))
        binding.btnContinue.setOnClickListener(TrackDeliveryClickListener(this))
        val state = viewModel.state
        // Collection pauses while the activity is below STARTED and resumes when it returns.
        lifecycleScope.launchWhenStarted {
            SetupObserversCollector(state, this@FenneTecActivity).collect()
        }
    }

    override fun onBackPressed() {
        viewModel.trackRate(RatingLevel.CANCELED)
        super.onBackPressed()
    }

    companion object {
        const val NO_RESULT = 0
    }

}
