/*
 * Screen that asks the user for a phone number and saves it through AskForPhoneViewModel. onCreate
 * injects the view-model factory, sets the view from the binding, pre-fills the phone layout's
 * country from the position repository, and hands back and save clicks to listener objects. The
 * outcome of a save comes back through the view model's savedSignal and errorSignal, which are
 * observed for the activity's lifetime. The companion's static helpers let code outside the
 * activity toggle the progress and error views.
 */
package lanviria.request_phone.view

import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import databinding.ActivityRequestPhoneBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import lanviria.app.LanviriaApp
import app.requestphone.AskForPhoneViewModel
import app.requestphone.BackClickListener
import app.requestphone.PhoneSaveFailedObserver
import app.requestphone.PhoneSavedObserver
import app.requestphone.SavePhoneClickListener

class AskForPhoneActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built on first access without synchronization, so it should only be touched from the main
     * thread.
     */
    val binding by lazy(NONE) { ActivityRequestPhoneBinding.inflate(layoutInflater) }

    val viewModel by viewModels<AskForPhoneViewModel> { viewModelFactory }

    override fun onBackPressed() {
        // Every tracker logs the cancellation before the default back handling finishes the
        // screen.
        viewModel.analytics.trackers.forEach { it.logEvent("on_ask_for_phone_cancelled") }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the first viewModel access below, because the viewModels delegate
        // reads the lateinit factory when it first creates the view model.
        LanviriaApp.component.inject(this)
        setContentView(binding.root)
        binding.layoutPhone.country = viewModel.positionRepository.positionOrFallback().countryCode2
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))
        binding.btnDone.setOnClickListener(SavePhoneClickListener(this))
        viewModel.savedSignal.observe(this, PhoneSavedObserver(this))
        viewModel.errorSignal.observe(this, PhoneSaveFailedObserver(this))

    }

    companion object {

        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun setProgressVisible(activity: AskForPhoneActivity, visible: Boolean) {
            activity.binding.progress.visibility = if (visible) VISIBLE else GONE
        }

        @JvmStatic
        fun setErrorVisible(activity: AskForPhoneActivity, visible: Boolean) {
            activity.binding.txtError.visibility = if (visible) VISIBLE else GONE
        }
    }

}
