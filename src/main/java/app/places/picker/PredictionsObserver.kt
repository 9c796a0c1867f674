/*
 * Takes each new predictions list, passes it to the adapter and decides whether the empty-results
 * placeholder is shown.
 */
package app.places.picker

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import places.Prediction
import lanviria.places.view.PlacePickerActivity
import views.isInflated

class PredictionsObserver(val activity: PlacePickerActivity) :
        Observer<Any?> {

    override fun onChanged(predictionsList: Any?) {
        predictionsList as List<Prediction>
        activity.adapter.submitList(predictionsList)
        // The footer case holds when the search text contains the number label, and then an empty
        // list shows no placeholder.
        val showFooter: Boolean = activity.binding.searchText.text.let {
            it.contains(activity.getString(R.string.label_number))
        }

        if (predictionsList.isEmpty() && !showFooter) {
            // With no user input the placeholder shows blank text and no icon.
            val message = if (activity.userInput.isNotEmpty())
                activity.getString(R.string.placepicker_empty_results, activity.userInput) else ""
            activity.emptyPlaceholderBinding.root.isVisible = true
            activity.emptyPlaceholderBinding.icon.isVisible = activity.userInput.isNotEmpty()
            activity.emptyPlaceholderBinding.label.text = message
        } else if (predictionsList.isNotEmpty() && activity.binding.placeholderEmptyResults.parent == null) {
            activity.emptyPlaceholderBinding.root.isVisible = false
        }
    }
}
