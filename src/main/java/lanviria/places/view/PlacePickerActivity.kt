/*
 * Lets the user pick an address by typing a search, tapping a prediction, choosing a map location
 * or using the current location. Each pick becomes a PlaceSuggestion passed to
 * PlacePickerViewModel.validatePlace. Results return through the view model's LiveData, which
 * helper classes built with this activity observe. PlacePickerContract launches the screen with an
 * optional starting address and reads back an AddressPlace. Connectivity changes switch the
 * current-location controls and a no-internet snackbar. Several lazy members read binding or the
 * injected factory, so they work only after onCreate has injected and inflated.
 */
package lanviria.places.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import connectivity.ConnectivityLifecycleObserver
import connectivity.ConnectivityObserver
import app.delivery.picker.LambdaObserver
import app.delivery.summary.BooleanCallbackAdapter
import app.location.picker.LocationPickerResult
import app.location.picker.LocationSelectable
import app.places.picker.AddressAdapter
import app.places.picker.BackClickListener
import app.places.picker.ClearSearchClickListener
import app.places.picker.CurrentLocationClickListener
import app.places.picker.LocationPickerOpener
import app.places.picker.LocationResultHandler
import app.places.picker.PlacePickerViewModel
import app.places.picker.PlacesResultHandler
import app.places.picker.PredictionsObserver
import app.places.picker.SearchTextWatcher
import app.ui.binding.IconLabelBinding
import app.ui.binding.ActivityPlacePickerBinding
import app.view.util.showKeyboard
import analytics.CrashReporter
import animation.ListItemAnimator
import com.google.android.libraries.places.api.Places
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import javax.inject.Inject
import places.suggestion.PlaceSuggestion
import lanviria.app.LanviriaApp
import places.AddressPlace
import places.AddressResult

class PlacePickerActivity : AppCompatActivity(), LocationSelectable {

    /**
     * Input is an optional address to prefill the search. Output is the AddressPlace of a success
     * result, or null when no intent comes back.
     */
    class PlacePickerContract : ActivityResultContract<String?, AddressPlace?>() {

        override fun createIntent(context: Context, input: String?): Intent {
            val intent = Intent(context, PlacePickerActivity::class.java)
            // A null input adds no extra, so addressArg reads null and the search starts empty.
            input?.let {
                intent.putExtra(KEY_ADDRESS, it)
            }
            return intent
        }

        /**
         * resultCode is not read. A non-null intent must carry an AddressResult.Success under
         * KEY_RESULT, or the cast throws.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): AddressPlace? {
            val resultObj = intent
                ?.let { it.getSerializableExtra(PlacePickerActivity.KEY_RESULT) as AddressResult.Success }
            return resultObj?.addressPlace
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var errorReporter: CrashReporter
    lateinit var binding: ActivityPlacePickerBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: the viewModels factory lambda reads viewModelFactory, and the
        // lateinit property throws if it is read before being set.
        LanviriaApp.component().inject(this)
        Places.initialize(applicationContext, getString(R.string.google_maps_key))
        // Binding is assigned here, and the lazy snackbars and placeholder binding read it.
        binding = ActivityPlacePickerBinding.inflate(layoutInflater)
        setContentView(binding.contentView)
        showKeyboard(binding.searchText)
        binding.recyclerPlaces.adapter = adapter
        binding.recyclerPlaces.itemAnimator = ListItemAnimator()
        binding.hintText.setNavigationOnClickListener(BackClickListener(this))
        binding.statusText.setOnClickListener(LocationPickerOpener(this))
        binding.txtCurrentLocation.setOnClickListener(CurrentLocationClickListener(this))
        binding.searchRemove.setOnClickListener(ClearSearchClickListener(this))
        // For "Main St 5" the clear button shows, the text is filled in and the cursor sits at 9,
        // after the last character. For "" the button is hidden and the cursor is at 0.
        addressArg?.let { address ->
            binding.searchRemove.isVisible = address.isNotEmpty()
            binding.searchText.setText(addressArg)
            binding.searchText.setSelection(address.length)
        }
        // The watcher is added after setText, so the prefilled text does not reach it.
        binding.searchText.addTextChangedListener(SearchTextWatcher(this))
        registerReceiver(connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))
        // The same receiver instance is passed to the lifecycle observer.
        lifecycle.addObserver(ConnectivityLifecycleObserver(this, connectivityReceiver))
        viewModel.predictionsData.observe(this, PredictionsObserver(this))
        viewModel.validatedPlaceData.observe(this, LambdaObserver(PlacesResultHandler(this)))
        viewModel.positionData.observe(this, LambdaObserver(LocationResultHandler(this)))
        // Only the offline state is pushed at start. When connected, the views keep their default
        // state until a change is reported.
        if (!connectivityReceiver.isConnected) {
            onConnectionChange(false)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * A map pick carries coordinates and the chosen address but no place id. An adapter pick
     * carries a place id and no coordinates.
     */
    override fun selectLocation(result: LocationPickerResult) {
        viewModel.validatePlace(
            PlaceSuggestion(
                null,
                result.coordinates.latitude,
                result.coordinates.longitude,
                result.selectedAddress
            )
        )
    }

    /**
     * Runs from onCreate and from the connectivity callback. The activated and enabled flags both
     * follow the connection state.
     */
    fun onConnectionChange(enabled: Boolean) {
        adapter.setCurrentLocationEnabled(enabled)
        binding.txtCurrentLocation.isActivated = enabled
        binding.txtCurrentLocation.isEnabled = enabled
        if (enabled) {
            noInternetSnackbar.dismiss()
        } else {
            noInternetSnackbar.show()
        }
    }

    /**
     * The safe cast turns a missing or non-String extra into null.
     */
    val addressArg: String? by lazy {
        intent?.extras?.get(KEY_ADDRESS) as? String
    }
    val viewModel: PlacePickerViewModel by viewModels { viewModelFactory }
    var userInput = ""
    /**
     * Lazy, so the inflate call runs at most once, on first access.
     */
    val emptyPlaceholderBinding: IconLabelBinding by lazy {
        IconLabelBinding.bind(binding.placeholderEmptyResults.inflate())
    }
    private val connectivityReceiver: ConnectivityObserver by lazy {
        ConnectivityObserver(this, BooleanCallbackAdapter(::onConnectionChange, 0))
    }
    /**
     * The indefinite length keeps it visible until onConnectionChange(true) dismisses it.
     */
    private val noInternetSnackbar: Snackbar by lazy {
        Snackbar.make(binding.contentView, R.string.error_no_internet, Snackbar.LENGTH_INDEFINITE)
    }
    val noLocationPermissionSnackbar: Snackbar by lazy {
        Snackbar.make(
            binding.contentView,
            getString(R.string.error_no_location_permission),
            Snackbar.LENGTH_INDEFINITE
        )
    }
    /**
     * A tap stores the prediction in selectedPlaceData before validating it by place id with null
     * coordinates. A null fullText becomes an empty string.
     */
    val adapter: AddressAdapter by lazy {
        AddressAdapter { prediction ->
            viewModel.selectedPlaceData.value = prediction
            viewModel.validatePlace(
                PlaceSuggestion(prediction.placeId, null, null, prediction.fullText.orEmpty(), "")
            )
        }
    }

    companion object {
        /**
         * KEY_ADDRESS links createIntent to addressArg. KEY_RESULT is the extra that parseResult
         * reads.
         */
        private const val KEY_ADDRESS = "address"
        private const val KEY_RESULT = "result"
    }
}
