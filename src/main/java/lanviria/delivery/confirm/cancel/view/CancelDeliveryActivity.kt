/*
 * Lets a buyer or seller pick a reason and cancel a delivery, with the delivery id and buyer flag
 * arriving as intent extras. onCreate must assign the view-model factory before anything touches
 * the lazy viewModel. It then inflates the layout, labels the reason buttons by role, and loads
 * the delivery on an IO thread. The mapped item goes through a LiveData to CancelItemObserver,
 * while result and error flows are collected by helper classes that receive this activity.
 * CancelDeliveryContract launches the screen and turns its result code into a Boolean.
 */
package lanviria.delivery.confirm.cancel.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ui.binding.CancelDeliveryBinding
import delivery.cancel.ui.CancelDeliveryItem
import delivery.cancel.ui.CancelErrorCollector
import delivery.cancel.ui.CancelItemObserver
import delivery.cancel.ui.CancelReasonCollector
import delivery.cancel.ui.CancelSubmitClickListener
import delivery.cancel.ui.CancelDeliveryViewModel
import delivery.cancel.ui.ToCancelDeliveryItemFunction
import com.mypopsy.android.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.collect
import lanviria.app.LanviriaApp

class CancelDeliveryActivity : BaseActivity() {

    /**
     * The factory lambda reads the lateinit viewModelFactory, so any access before onCreate
     * assigns it throws UninitializedPropertyAccessException.
     */
    val viewModel by ViewModelLazy(
        CancelDeliveryViewModel::class,
        { viewModelStore },
        { viewModelFactory }
    )

    /**
     * Resolved on first use in onCreate; a missing or non-String extra throws
     * IllegalArgumentException whose message is the extra key.
     */
    val deliveryId by lazy {
        intent?.extras?.get(ARGS_DELIVERY_ID) as? String
            ?: throw IllegalArgumentException(ARGS_DELIVERY_ID)
    }
    /**
     * createIntent stores a Boolean, so the cast succeeds for intents built there; otherwise this
     * throws like deliveryId.
     */
    val isBuyer by lazy {
        intent?.extras?.get(ARGS_IS_BUYER) as? Boolean
            ?: throw IllegalArgumentException(ARGS_IS_BUYER)
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var binding: CancelDeliveryBinding

    /**
     * The cancel button needs both no loading and a checked reason, where -1 means none;
     * setLoading(false) with nothing checked keeps it disabled.
     */
    fun setLoading(isLoading: Boolean) {
        binding.radioGroupReason.isEnabled = !isLoading
        binding.progress.isVisible = isLoading
        binding.btnCancel.isEnabled =
            !isLoading && binding.radioGroupReason.checkedRadioButtonId != -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay before the first viewModel access below.
        viewModelFactory = LanviriaApp.component.deliveryComponent()
            .build()
            .createViewModelFactory()
        binding = CancelDeliveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        binding.btnCancel.setOnClickListener { onCancelClicked() }
        // Any reason selection re-runs setLoading(false), which hides the progress and enables the
        // cancel button.
        binding.radioGroupReason.setOnCheckedChangeListener { _, _ -> setLoading(false) }
        // The offered reasons depend on whether the user is the buyer or the seller
        with(binding) {
            radioReason1.setText(
                if (isBuyer) R.string.cancel_delivery_reason_not_trust_product
                else R.string.cancel_delivery_reason_already_sold
            )
            radioReason2.setText(
                if (isBuyer) R.string.cancel_delivery_reason_think_twice
                else R.string.cancel_delivery_reason_issues_with_buyer
            )
            radioReason3.setText(
                if (isBuyer) R.string.cancel_delivery_reason_found_elsewhere
                else R.string.cancel_delivery_reason_dont_want_to_sell
            )
            // Only sellers get a fourth reason.
            radioReason4.isVisible = !isBuyer
        }
        with(viewModel) {
            val live = MutableLiveData<CancelDeliveryItem>()
            // No observeOn is applied, so onSuccess runs off the main thread, which is why
            // postValue is used; the subscription is held in the view model's compositeDisposable.
            getDeliveryUsecase.run(deliveryId)
                .subscribeOn(Schedulers.io())
                .map(ToCancelDeliveryItemFunction)
                .subscribeBy(
                    onError = { mutableError.tryEmit(it) },
                    onSuccess = { live.postValue(it) }
                )
                .addTo(compositeDisposable)
            // Loading is cleared, and the listing shown, once the delivery item has been mapped.
            live.observe(this@CancelDeliveryActivity, CancelItemObserver(this@CancelDeliveryActivity))
            // launchWhenStarted pauses both collectors while the activity is stopped.
            lifecycleScope.launchWhenStarted { CancelReasonCollector(result, this@CancelDeliveryActivity).collect() }
            lifecycleScope.launchWhenStarted { CancelErrorCollector(error, this@CancelDeliveryActivity).collect() }
        }
    }

    private fun onCancelClicked() {
        CancelSubmitClickListener(this).onClick(binding.btnCancel)
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes without setting a result here, so the contract reports false unless a result
        // was set earlier.
        finish()
        return true
    }

    companion object {

        private const val ARGS_DELIVERY_ID = "EXTRA_DELIVERY_ID"
        private const val ARGS_IS_BUYER = "EXTRA_IS_BUYER"

        fun createIntent(context: Context, deliveryId: String, isBuyer: Boolean): Intent =
            Intent(context, CancelDeliveryActivity::class.java).apply {
                putExtra(ARGS_DELIVERY_ID, deliveryId)
                putExtra(ARGS_IS_BUYER, isBuyer)
            }

    }

    data class CancelDeliveryInput(val deliveryId: String, val isBuyer: Boolean)

    class CancelDeliveryContract : ActivityResultContract<CancelDeliveryInput, Boolean>() {

        override fun createIntent(context: Context, input: CancelDeliveryInput): Intent =
            with(input) { CancelDeliveryActivity.createIntent(context, deliveryId, isBuyer) }

        /**
         * Only RESULT_OK maps to true; cancelled or any other code maps to false.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
            resultCode == Activity.RESULT_OK

    }
}
