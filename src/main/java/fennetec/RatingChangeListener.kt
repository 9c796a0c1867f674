/*
 * Maps each rating bar change to a rating level and reports it. It then rewires the feedback
 * button so that good ratings lead to the Play Store and bad ones to the issue report.
 */
package fennetec

import android.widget.RatingBar
import androidx.core.view.isVisible
import com.mypopsy.android.R
import lanviria.delivery.rate.view.FenneTecActivity
import rating.RatingLevel

class RatingChangeListener(private val activity: FenneTecActivity) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        // Conversion with toInt truncates, so 3.5 stars becomes 3 and counts as bad, while 4.0
        // becomes 4 and counts as good.
        val score = rating.toInt()

        // Each change replaces the button's text and listener, so only the latest rating decides
        // where the button leads.
        activity.binding.btnFeedback.isVisible = true
        // Ratings from 0 to 3 count as bad
        val level = when (score) {
            in 0..3 -> RatingLevel.BAD
            else -> RatingLevel.GOOD
        }
        activity.viewModel.trackRate(level)
        when (level) {
            RatingLevel.GOOD -> {
                activity.binding.btnFeedback.run {
                    setText(R.string.rate_on_google_play)
                    setOnClickListener(RateOnPlayClickListener(activity))
                }
            }
            RatingLevel.BAD -> {
                activity.binding.btnFeedback.run {
                    setText(R.string.action_help_us_improve)
                    setOnClickListener(ReportIssueClickListener(activity))
                }
            }
            else -> error("$level not expected")
        }
    }
}
