/*
 * Click handler that submits Reaction.DISLIKE for its activity via
 * FeedbackActivity.submitReaction, ignoring the clicked view.
 */
package app.report.listeners

import android.view.View
import lanviria.report.FeedbackActivity
import lanviria.report.Reaction

class FeedbackDislikeListener(val activity: FeedbackActivity) : View.OnClickListener {

	override fun onClick(v: View) = FeedbackActivity.submitReaction(activity, Reaction.DISLIKE)
}
