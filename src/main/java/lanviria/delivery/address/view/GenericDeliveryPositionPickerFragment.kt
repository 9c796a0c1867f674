/*
 * Lets the user pick a delivery location, enter address details and submit them through the view
 * model. onViewCreated builds the factory, sets the phone country from the stored position, and
 * wires the details field, next button, location field and two LiveData observers to helper
 * objects that take this fragment. The picker screen's result returns through onActivityResult,
 * which resolves it on an IO thread and posts it into the view model's position.
 */
package lanviria.delivery.address.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.mypopsy.android.R
import databinding.FragmentGenericDeliveryPositionPickerBinding
import app.delivery.picker.AddressSubmitClickListener
import app.delivery.picker.ButtonStateUpdater
import app.delivery.picker.GeocodeErrorHandler
import app.delivery.picker.LambdaObserver
import app.delivery.picker.LocationPickerClickListener
import app.delivery.picker.OnRestoredFunction
import app.delivery.picker.OnSelectedFunction
import app.delivery.picker.PositionPickerViewModel
import app.delivery.picker.PostValueAdapter
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lanviria.app.LanviriaApp
import lanviria.location.view.picker.LocationPickerActivity
import app.extensions.viewBinding
import app.delivery.switchmaps.TextLengthWatcher

class GenericDeliveryPositionPickerFragment : BaseFragment(R.layout.fragment_generic_delivery_position_picker) {

    /**
     * Assigned only in onViewCreated, and the lazy viewModel reads it on first access, so touching
     * viewModel before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    val viewModel by viewModels<PositionPickerViewModel> {
        viewModelFactory
    }

    val binding by viewBinding(FragmentGenericDeliveryPositionPickerBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModelFactory = LanviriaApp.component.deliveryComponent()
            .build()
            .createViewModelFactory()

        val textLengthWatcher = TextLengthWatcher(0, 20, ButtonStateUpdater(this))

        // This is the first access to viewModel, so it must stay after the factory assignment
        // above.
        binding.layoutPhone.country = viewModel.locationRepository.positionOrFallback().countryCode2
        binding.editAddressDetails.addTextChangedListener(textLengthWatcher)

        binding.btnNext.also {
            it.setText(R.string.action_continue)
            it.setOnClickListener(AddressSubmitClickListener(this))
        }

        binding.editLocation.setOnClickListener(LocationPickerClickListener(this))
        binding.editLocation.hint = getString(R.string.action_tap_to_select_location)

        // Both observers are bound to viewLifecycleOwner, so they stop receiving values once the
        // fragment's view is destroyed.
        viewModel.savedResult.observe(viewLifecycleOwner, LambdaObserver(OnRestoredFunction(this)))

        viewModel.submitResult.observe(viewLifecycleOwner, LambdaObserver(OnSelectedFunction(this)))
    }

    /**
     * The bounds are inclusive, so a 20-character text passes, a 21-character text fails, and an
     * empty text passes.
     */
    fun isLengthValid(text: CharSequence) = with(0 to 20) { text.length in (first..second) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1337: position chosen in LocationPickerActivity
        if (requestCode == 1337 && resultCode == Activity.RESULT_OK) {
            // checkNotNull throws IllegalStateException if an OK result arrives without data.
            val result = LocationPickerActivity.getResult(checkNotNull(data))
            // Resolution runs on Schedulers.io(), and a success is posted into vm.position. The
            // subscription is added to the view model's composite disposable, not to anything tied
            // to this fragment's view.
            viewModel.let { vm ->
                vm.resolver.resolveResult(result.coordinates, result.selectedAddress)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(onSuccess = PostValueAdapter(vm.position), onError = GeocodeErrorHandler(vm))
                    .addTo(vm.compositeDisposable)
            }
            // The field shows the chosen address at once, before resolution finishes, and any
            // earlier error on the container is cleared.
            binding.containerLocation.editText?.setText(result.selectedAddress)
            binding.containerLocation.error = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun newInstance() = GenericDeliveryPositionPickerFragment()
    }
}
