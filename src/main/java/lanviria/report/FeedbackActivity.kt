/*
 * Shows a feedback screen with one button per reaction and a close button, each given a listener
 * built with this activity. submitReaction takes the activity and a reaction, logs the reaction to
 * every analytics tracker, opens the report screen for a hate or dislike, then closes the feedback
 * screen.
 */
package lanviria.report

import android.os.Bundle
import app.report.listeners.FeedbackClosedListener
import app.report.listeners.FeedbackDislikeListener
import app.report.listeners.FeedbackHateListener
import app.report.listeners.FeedbackLikeListener
import app.report.listeners.FeedbackLoveListener
import app.report.listeners.FeedbackNeutralListener
import base.BaseActivity
import com.mypopsy.android.databinding.ActivityFeedbackBinding
import lanviria.app.LanviriaApp

class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The views come from the binding, so listeners are set on it after setContentView shows
        // its root.
        val binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnHate.setOnClickListener(FeedbackHateListener(this))
        binding.btnDislike.setOnClickListener(FeedbackDislikeListener(this))
        binding.btnNeutral.setOnClickListener(FeedbackNeutralListener(this))
        binding.btnLike.setOnClickListener(FeedbackLikeListener(this))
        binding.btnLove.setOnClickListener(FeedbackLoveListener(this))
        binding.btnClose.setOnClickListener(FeedbackClosedListener(this))
    }

    companion object {

        /**
         * Logs the reaction; a hate or dislike goes on to the report screen.
         */
        @JvmStatic
        fun submitReaction(activity: FeedbackActivity, reaction: Reaction) {
            // Each tracker gets the same event, with the reaction's constant name as its value,
            // e.g. reaction = HATE.
            LanviriaApp.component.analytics.trackers.forEach {
                it.logEvent("on_feedback_reaction", mapOf("reaction" to reaction.name))
            }
            if (reaction == Reaction.HATE || reaction == Reaction.DISLIKE) {
                // Started from this activity before finish, so the report screen opens as the
                // feedback screen closes.
                ReportActivity.start(activity)
            }
            // Runs for every reaction, including the two that open the report screen.
            activity.finish()
        }
    }
}
