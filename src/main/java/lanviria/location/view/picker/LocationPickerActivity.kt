/*
 * Hosts LocationPickerFragment under a toolbar and returns a LocationPickerResult to the caller as
 * an activity result. Callers build the launch Intent with createIntent or startForResult. The
 * activity reads those extras back through lazy properties and passes them to the fragment in
 * onCreate. selectLocation, the LocationSelectable callback, stores the result under EXTRA_RESULT,
 * sets RESULT_OK and finishes. getResult then reads the result from the Intent the caller
 * receives. The extra keys in the companion object tie all of these steps together.
 */
package lanviria.location.view.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.location.picker.BackPressClickListener
import app.location.picker.LocationPickerResult
import app.location.picker.LocationSelectable
import app.location.picker.NeedPositionDialogRunnable
import app.ui.binding.ToolbarContainerBinding
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.MaterialToolbar
import com.mypopsy.android.R
import base.BaseActivity
import lanviria.app.LanviriaApp
import androidx.viewbinding.ViewBindings

class LocationPickerActivity : BaseActivity(), LocationSelectable {

    private lateinit var binding: ToolbarContainerBinding

    /**
     * Position and country are optional: a missing extra, or one of the wrong type, becomes null.
     */
    private val position by lazy { intent?.extras?.get(EXTRA_POSITION) as? LatLng }
    private val country by lazy { intent?.extras?.get(EXTRA_COUNTRY) as? String }
    /**
     * These three flags are required: on first access, a missing or non-Boolean extra throws
     * IllegalArgumentException naming its key. createIntent always writes all three.
     */
    private val addressesOnly by lazy { intent?.extras?.get(EXTRA_ADDRESSES_ONLY) as? Boolean ?: throw IllegalArgumentException(EXTRA_ADDRESSES_ONLY) }
    private val showSelectLocationPopup by lazy { intent?.extras?.get(EXTRA_SHOW_SELECT_LOCATION_POPUP) as? Boolean ?: throw IllegalArgumentException(EXTRA_SHOW_SELECT_LOCATION_POPUP) }
    private val pickerSearch by lazy { intent?.extras?.get(EXTRA_PICKER_SEARCH) as? Boolean ?: throw IllegalArgumentException(EXTRA_PICKER_SEARCH) }

    /**
     * The same key is read back by getResult on the caller's side.
     */
    override fun selectLocation(result: LocationPickerResult) {
        val intent = Intent()
        intent.putExtra(EXTRA_RESULT, result)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * Injection runs before any view work. The layout is inflated by hand and its two required
     * children are looked up one by one, and missingId tracks which lookup is pending.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LanviriaApp.component().inject(this)

        val view = layoutInflater.inflate(R.layout.activity_location_picker, null, false)
        // Id of the first required child that could not be found
        var missingId = R.id.container
        val container = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container)
        if (container != null) {
            // The container was found, so any failure from here on is the toolbar.
            missingId = R.id.toolbar
            val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            if (toolbar != null) {
                binding = ToolbarContainerBinding(view as LinearLayout, container, toolbar, 3)
                setContentView(binding.root)
                binding.toolbar.setNavigationOnClickListener(BackPressClickListener(this))
                // The lazy extras are first read here and at the popup check, so a missing
                // required flag makes onCreate throw.
                val fragment = LocationPickerFragment.newInstance(position, country, addressesOnly, pickerSearch)
                // commit() schedules the transaction instead of running it immediately.
                supportFragmentManager.beginTransaction().apply {
                    add(binding.container.id, fragment, null)
                    commit()
                }

                // When requested, NeedPositionDialogRunnable is posted to the root view and runs
                // 500 ms later.
                if (showSelectLocationPopup)
                    binding.root.postDelayed(
                        NeedPositionDialogRunnable(
                            this
                        ), 500
                    )
                // Falling through past this return means one of the required views was absent.
                return
            }
        }
        // For example, if the container exists but the toolbar does not, missingId is R.id.toolbar
        // and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {

        /**
         * These keys are shared by createIntent, the lazy properties and getResult, so renaming
         * one must keep all of them in step.
         */
        private const val EXTRA_POSITION = "extra_position"
        private const val EXTRA_COUNTRY = "extra_country"
        private const val EXTRA_ADDRESSES_ONLY = "extra_addresses_only"
        private const val EXTRA_SHOW_SELECT_LOCATION_POPUP = "extra_show_select_location_popup"
        private const val EXTRA_PICKER_SEARCH = "extra_picker_search"
        private const val EXTRA_RESULT = "extra_result"

        /**
         * Defaults are no position or country, addressesOnly true, and both the popup and
         * pickerSearch false. All five extras are written even when position or country is null.
         */
        fun createIntent(
            context: Context,
            position: LatLng? = null,
            country: String? = null,
            addressesOnly: Boolean = true,
            showSelectLocationPopup: Boolean = false,
            pickerSearch: Boolean = false
        ): Intent {
            val intent = Intent(context, LocationPickerActivity::class.java)
            intent.putExtra(EXTRA_POSITION, position)
            intent.putExtra(EXTRA_COUNTRY, country)
            intent.putExtra(EXTRA_ADDRESSES_ONLY, addressesOnly)
            intent.putExtra(EXTRA_SHOW_SELECT_LOCATION_POPUP, showSelectLocationPopup)
            intent.putExtra(EXTRA_PICKER_SEARCH, pickerSearch)
            return intent
        }

        /**
         * pickerSearch is not a parameter here, so it always takes createIntent's default of
         * false. The requestCode comes back to the fragment's activity-result callback.
         */
        fun startForResult(
            fragment: Fragment,
            requestCode: Int,
            position: LatLng? = null,
            country: String? = null,
            addressesOnly: Boolean = true,
            showSelectLocationPopup: Boolean = false
        ) {
            fragment.startActivityForResult(
                createIntent(
                    fragment.requireContext(), position, country, addressesOnly,
                    showSelectLocationPopup
                ), requestCode
            )
        }

        /**
         * checkNotNull throws IllegalStateException when the intent or its extras are null, as
         * with a back-press cancel that carries no data. An absent EXTRA_RESULT makes the non-null
         * cast fail.
         */
        fun getResult(intent: Intent?): LocationPickerResult {
            val extras = checkNotNull(intent?.extras)
            return extras.getSerializable(EXTRA_RESULT) as LocationPickerResult
        }

    }
}
