/*
 * Shows a map screen where the user picks a location, either by choosing a place from an
 * autocomplete search or by centering on the device's current position. onViewCreated wires the
 * views to listener and observer classes that hold this fragment, and four view model LiveData
 * streams drive the address shown, error messages and map setup. Location and geocoding work runs
 * in Rx chains whose disposables belong to the view model, while activity results for the place
 * picker and the location-settings prompt return through onActivityResult. Connectivity changes
 * toggle the select button, a persistent offline snackbar and the search bar's slide-out
 * animation.
 */
package lanviria.location.view.picker

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import animation.PulseUpdateListener
import base.BaseFragment
import connectivity.ConnectivityObserver
import databinding.FragmentLocationPickerBinding
import lanviria.extensions.hasValue
import extensions.showMessage
import extensions.tintedDrawable
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.location.convert.PositionMapper
import app.location.picker.AddressObserver
import app.location.picker.DeviceLocationErrorFunction
import app.location.picker.ErrorObserver
import app.location.picker.GeocodeErrorFunction
import app.location.picker.LiveDataPostFunction
import app.location.picker.LocationErrorObserver
import app.location.picker.LocationPickerViewModel
import app.location.picker.MapSetupObserver
import app.location.picker.MyLocationClickListener
import app.location.picker.PickerBackClickListener
import app.location.picker.PositionCoordinatesMapper
import app.location.picker.SearchBarTranslateRunnable
import app.location.picker.SelectLocationClickListener
import app.location.picker.SelectMyLocationFunction
import pub.devrel.easypermissions.AfterPermissionGranted
import app.delivery.switchmaps.AppUtils
import lanviria.app.LanviriaApp
import lanviria.location.model.Coordinates
import app.extensions.setStartDrawables

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class LocationPickerFragment : BaseFragment() {

    val country by lazy { arguments?.getString(ARG_COUNTRY) }
    /**
     * Reading this throws IllegalArgumentException, named by the key, when the argument is missing
     * or not a Boolean; newInstance always stores it, so fragments built there pass.
     */
    val addressesOnly by lazy { arguments?.get(ARG_ADDRESSES_ONLY) as? Boolean ?: throw IllegalArgumentException(ARG_ADDRESSES_ONLY) }
    val pickerSearch by lazy { arguments?.get(ARG_PICKER_SEARCH) as? Boolean ?: throw IllegalArgumentException(ARG_PICKER_SEARCH) }

    /**
     * Because requireContext is called on first access, this must first be touched while the
     * fragment is attached.
     */
    val connectivity by lazy {
        ConnectivityObserver(
            requireContext(),
            ::onConnectionChange
        )
    }

    /**
     * Set by the injection in onViewCreated; reading viewModel before that fails, since the lazy
     * factory lambda reads this lateinit field.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: LocationPickerViewModel by viewModels { viewModelFactory }

    lateinit var binding: FragmentLocationPickerBinding
    lateinit var map: GoogleMap

    /**
     * Built once with an indefinite duration, so it stays on screen until onConnectionChange
     * dismisses it.
     */
    private val noInternetSnackbar by lazy {
        Snackbar.make(binding.root, R.string.error_no_internet, Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Counts 255 down to 0 and back over 1500 ms, repeating until cancelled; stopFabPulse cancels
     * it and resets the image alpha to 0xFF, the top of the same range.
     */
    private val fabAnimator by lazy {
        val target = binding.btnFab
        ValueAnimator.ofInt(255, 0, 255).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = FastOutSlowInInterpolator()
            duration = 1_500
            addUpdateListener(PulseUpdateListener(1_500L, target))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLocationPickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the observers below touch viewModel, because the viewModels delegate
        // needs the injected factory.
        LanviriaApp.component().inject(this)
        binding.containerSearchBar.setOnClickListener(PickerBackClickListener(this))
        binding.txtAddress.setStartDrawables(requireContext().tintedDrawable(R.drawable.ic_search, R.color.gray_02))
        // Starts disabled; later enabling happens in onConnectionChange through canSelectLocation.
        binding.btnSelectLocation.apply {
            isEnabled = false
            setOnClickListener(SelectLocationClickListener(this@LocationPickerFragment))
        }
        // Posting defers the runnable until the view has been laid out.
        binding.containerSearchBar.post(SearchBarTranslateRunnable(this))
        binding.btnFab.setOnClickListener(MyLocationClickListener(this))

        ConnectivityObserver.register(this, connectivity)

        viewModel.resultLiveData.observe(viewLifecycleOwner, AddressObserver(this))
        viewModel.loadingSignal.observe(viewLifecycleOwner, LocationErrorObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner, ErrorObserver(this))
        viewModel.positionLiveData.observe(viewLifecycleOwner, MapSetupObserver(this))

        // Only the offline state is applied immediately; when online at start, the connectivity
        // callback decides later.
        if (!connectivity.isAvailable) onConnectionChange(false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PLACE_PICKER -> {
                // Re-enabled for every result, including a cancelled search.
                setSearchBarEnabled(true)
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val place = Autocomplete.getPlaceFromIntent(data)
                    val model = viewModel
                    // Coordinates are null when the place has no latLng, and the address may also
                    // be null; the resolver receives both as they are.
                    val coordinates: Coordinates? = place.latLng?.let { PositionMapper.toCoordinates(it) }
                    val address = place.address
                    model.selectionSource = 1
                    // Resolve the picked place in the background and publish the result
                    model.resolver.resolveResult(coordinates, address)
                        .subscribeOn(Schedulers.io())
                        .subscribe(LiveDataPostFunction(model.resultLiveData), GeocodeErrorFunction(model))
                        .addTo(model.compositeDisposable)
                }
            }
            REQUEST_ENABLE_LOCATION -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The user accepted the location-settings prompt, so the device lookup is
                    // retried.
                    centerOnDeviceLocation()
                } else {
                    // A plain RuntimeException is not resolvable, so handleLocationError shows the
                    // permission message instead of opening the settings prompt again.
                    handleLocationError(RuntimeException())
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The pulse stops and the button is activated even when the camera is already on the target,
     * so a repeated selection still clears the loading look.
     */
    fun moveCameraTo(position: LatLng) {
        stopFabPulse()
        binding.btnFab.isActivated = true
        if (map.cameraPosition?.target == position) return
        // Keep the current zoom, or fall back to a street-level zoom
        val zoom = map.cameraPosition?.zoom ?: 18f
        // moveCamera jumps without animation; for example, with a current zoom of 12 the camera
        // stays at 12 rather than 18.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, zoom))
    }

    fun setSearchBarEnabled(isEnabled: Boolean) {
        binding.containerSearchBar.isEnabled = isEnabled
    }

    /**
     * Only a ResolvableApiException opens the system resolution dialog, whose answer comes back as
     * REQUEST_ENABLE_LOCATION; every other error just shows a message.
     */
    fun handleLocationError(error: Throwable) {
        stopFabPulse()
        if (error is ResolvableApiException) {
            requireContext().showMessage(R.string.msg_enable_location)
            val intentSender = error.resolution.intentSender
            startIntentSenderForResult(intentSender, REQUEST_ENABLE_LOCATION, null, 0, 0, 0, null)
        } else {
            requireContext().showMessage(R.string.error_no_location_permission)
        }
    }

    /**
     * isVisible is true when a connection is available; the select button's state is recomputed on
     * every change.
     */
    fun onConnectionChange(isVisible: Boolean) {
        binding.btnSelectLocation.isEnabled = canSelectLocation()
        if (isVisible) {
            // After a 500 ms delay the search bar slides back to its resting position, and the
            // button reappears only when that animation ends.
            runDelayed(500L) {
                ViewCompat.animate(binding.containerSearchBar)
                    .translationY(0f)
                    .withEndAction { binding.btnFab.show() }
                    .start()
            }
            noInternetSnackbar.dismiss()
        } else {
            binding.btnFab.hide()
            noInternetSnackbar.show()
            // Posted so the bar has been measured; with a height of 48 px the bar moves to -120
            // px, fully above its resting place.
            binding.root.post {
                ViewCompat.animate(binding.containerSearchBar).translationY(HIDDEN_OFFSET).start()
            }
        }
    }

    fun canSelectLocation(): Boolean {
        // Selection needs both a connection and an already resolved address.
        return connectivity.isAvailable && viewModel.resultLiveData.hasValue()
    }

    /**
     * Recomputed on each read from the current height, so it is 0 before layout.
     */
    val HIDDEN_OFFSET: Float
        get() = -binding.containerSearchBar.height * 2.5f

    fun stopFabPulse() {
        fabAnimator.cancel()
        binding.btnFab.setImageAlpha(0xFF)
        // Undoes the disabling done in centerOnDeviceLocation, so the user can tap the button
        // again.
        binding.btnFab.isEnabled = true
    }

    /**
     * EasyPermissions calls this method again once the permission for this request code is
     * granted.
     */
    @AfterPermissionGranted(REQUEST_ACCESS_LOCATION)
    fun centerOnDeviceLocation() {
        if (AppUtils.hasLocationPermissions(requireContext())) {
            // Disable button and start a visual effect
            binding.btnFab.isEnabled = false
            fabAnimator.start()
            // Fetch the device position off the main thread and hand it to the view model
            val model = viewModel
            // The fetch runs on the io scheduler and both callbacks run on the main thread; the
            // disposable goes into the view model's composite rather than being tied to this view.
            model.positionRepository.currentPosition()
                .map(PositionCoordinatesMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = DeviceLocationErrorFunction(model), onSuccess = SelectMyLocationFunction(model))
                .addTo(model.compositeDisposable)
        } else {
            // Without permission, any running pulse is stopped before the request, so the button
            // is not left disabled.
            stopFabPulse()
            AppUtils.requestPermissionsIfNeeded(this, true, REQUEST_ACCESS_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }

    companion object Factory {

        private const val ARG_COUNTRY = "arg_country"
        private const val ARG_POSITION = "arg_position"
        private const val ARG_ADDRESSES_ONLY = "arg_addresses_only"
        private const val ARG_PICKER_SEARCH = "arg_picker_search"

        /**
         * These codes separate the results handled in onActivityResult; any other code goes to the
         * superclass.
         */
        private const val REQUEST_ENABLE_LOCATION = 102
        private const val REQUEST_PLACE_PICKER = 1337
        private const val REQUEST_ACCESS_LOCATION = 3411

        /**
         * Every value goes into the arguments bundle, which the lazy properties above read back.
         */
        fun newInstance(position: LatLng?, country: String?, addressesOnly: Boolean, pickerSearch: Boolean): LocationPickerFragment {
            return LocationPickerFragment().apply {
                arguments = Bundle().also { args ->
                    args.putString(ARG_COUNTRY, country)
                    args.putParcelable(ARG_POSITION, position)
                    args.putBoolean(ARG_ADDRESSES_ONLY, addressesOnly)
                    args.putBoolean(ARG_PICKER_SEARCH, pickerSearch)
                }
            }
        }
    }
}
