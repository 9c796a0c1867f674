/*
 * Turns an address lookup result into the picker's outcome. On success it packs the result into an
 * intent, adding the selected suggestion's text when one exists, returns it with RESULT_OK and
 * finishes the screen. On failure the screen stays open and a long snackbar shows the message.
 */
package app.places.picker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.material.snackbar.Snackbar
import com.mypopsy.android.R
import lanviria.extensions.hasValue
import lanviria.extensions.requireValue
import places.AddressResult
import lanviria.places.data.NoAddressException
import lanviria.places.data.NoCoordinatesException
import lanviria.places.view.PlacePickerActivity

class PlacesResultHandler(private val activity: PlacePickerActivity) :
    (AddressResult) -> Unit {

    override fun invoke(result: AddressResult) {
        when (result) {
            is AddressResult.Success -> {
                val intent = Intent()
                // The selected place may be unset, so the intent URI and address extra are added
                // only when it holds a value.
                if (activity.viewModel.selectedPlace.hasValue()) {
                    val suggestion = activity.viewModel.selectedPlace.requireValue()
                    // Uri.parse does not validate its input, so the full address text is kept as
                    // given in the URI string.
                    intent.data = Uri.parse(suggestion.fullText)
                    intent.putExtra("address", suggestion.primaryText)
                }
                // The result is always attached under the key result, whether or not a place was
                // selected.
                intent.putExtra("result", result)
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
            }
            is AddressResult.Failure -> {
                when (result.exception) {
                    is NoCoordinatesException -> {
                        Snackbar.make(
                            activity.binding.contentView,
                            activity.getString(R.string.placepicker_error_no_coordinates),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                    is NoAddressException -> {
                        Snackbar.make(
                            activity.binding.contentView,
                            activity.getString(R.string.placepicker_error_no_coordinates),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }

                    else -> {
                        // Only unexpected failures are reported; the two known exceptions just
                        // show a message.
                        activity.errorReporter.reportException(
                            "ErrorReporter",
                            result.exception
                        )
                        Snackbar.make(
                            activity.binding.contentView,
                            activity.getString(R.string.toast_unknown_error),
                            Snackbar.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }
}
