/*
 * Decides whether to show an in-app rating prompt and shows it. Both entry points end in a
 * coroutine tied to a lifecycle owner. The coroutine skips the prompt if the user has already
 * reviewed or has seen the prompt for this event. Otherwise it builds a dialog on mainDispatcher
 * whose buttons run action objects that receive this manager, the event and the owner. The dialog
 * field is shared so that a lifecycle observer can dismiss the dialog when the owner is destroyed.
 */
package lanviria.rate

import analytics.AnalyticsTracker
import android.app.Activity
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import com.mypopsy.android.databinding.DialogAskForRatingBinding
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.rating.AppRatingRepository
import app.rating.OnRatingAcceptedAction
import app.rating.OnRatingClosedAction
import app.rating.OnRatingDismissedAction
import app.rating.isSeen

class AppRateManager(
    val askForInAppReviewUsecase: AskForInAppReviewUsecase,
    val appRatingRepository: AppRatingRepository,
    val analytics: AnalyticsTracker,
    val mainDispatcher: CoroutineDispatcher
) {

    /**
     * The event is passed to isSeen and to the action objects, so the seen state is checked per
     * source event.
     */
    enum class RateEvent {
        FAVORITE_ADDED,
        MESSAGE_SENT,
        DELIVERY_CONFIRMED,
        LISTING_SHARED,
        LISTING_CREATED,
        SETTINGS,
    }

    /**
     * Holds the most recently shown dialog; a later call overwrites the reference.
     */
    var dialog: AlertDialog? = null

    fun maybeAskForRating(fragment: Fragment, source: RateEvent) {
        // Uses the view lifecycle, so the dialog closes with the fragment's view; the call needs
        // the fragment to have a view at that moment.
        val lifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        val activity = fragment.requireActivity()

        maybeAskForRating(lifecycleOwner, source, activity)
    }

    fun maybeAskForRating(
        lifecycleOwner: LifecycleOwner,
        source: RateEvent,
        activity: Activity
    ) {
        // The coroutine is cancelled when the owner is destroyed, so no dialog is built for a dead
        // screen.
        lifecycleOwner.lifecycleScope.launch {

            val hasReviewed = appRatingRepository.hasReviewed()

            val isSeen = appRatingRepository.isSeen(source)

            if (hasReviewed || isSeen) {
                return@launch
            }

            // The dialog is inflated and shown on mainDispatcher because views must be created on
            // the main thread.
            withContext(mainDispatcher) {

                val onPositiveClick = OnRatingAcceptedAction(this@AppRateManager, source, lifecycleOwner, activity)
                val onNegativeClick = OnRatingDismissedAction(this@AppRateManager, lifecycleOwner, source, activity)
                val onCloseActionClick = OnRatingClosedAction(this@AppRateManager, lifecycleOwner, source)

                val inflater = LayoutInflater.from(activity)
                val view = inflater.inflate(R.layout.dialog_ask_for_rating, null, false)
                val binding = DialogAskForRatingBinding.bind(view)

                // Since setCancelable(false) blocks back-press and outside-tap dismissal, the
                // prompt closes only through this button or the two dialog buttons.
                binding.btnClose.setOnClickListener { onCloseActionClick() }

                dialog = MaterialAlertDialogBuilder(activity)
                    .setView(binding.root)
                    .setPositiveButton(R.string.rate_love_action) { _, _ -> onPositiveClick() }
                    .setNegativeButton(R.string.rate_disappointed_action) { _, _ -> onNegativeClick() }
                    .setCancelable(false)
                    .create()

                dialog?.show()
            }
        }

        // The observer is registered on every call, even when the prompt is skipped. On destroy it
        // dismisses whatever dialog the field holds and clears the field.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog?.dismiss()
                dialog = null
                super.onDestroy(owner)
            }
        })
    }
}
