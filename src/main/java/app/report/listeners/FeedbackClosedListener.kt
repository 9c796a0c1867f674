/*
 * Click handler that submits Reaction.CLOSED for its activity via FeedbackActivity.submitReaction,
 * ignoring the clicked view.
 */
package app.report.listeners

import android.view.View
import lanviria.report.FeedbackActivity
import lanviria.report.Reaction

class FeedbackClosedListener(val activity: FeedbackActivity) : View.OnClickListener {

	override fun onClick(v: View) = FeedbackActivity.submitReaction(activity, Reaction.CLOSED)
}
