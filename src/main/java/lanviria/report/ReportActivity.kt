/*
 * Lets the user send a report about a conversation and listing, a user, or a delivery, each key
 * passed as an intent extra and read lazily. The back and submit buttons get listeners built with
 * this activity, the view model's submit result goes to DeliveryFeedbackCallback, and each value
 * on submitSuccess shows a toast and closes the screen.
 */
package lanviria.report

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.report.listeners.DeliveryFeedbackCallback
import app.report.listeners.ReportBackListener
import app.report.listeners.ReportSubmitListener
import app.report.listeners.ReportViewModel
import base.BaseActivity
import com.mypopsy.android.R
import com.mypopsy.android.databinding.ActivityReportBinding
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import lanviria.app.LanviriaApp
import lanviria.extensions.showLongToast

class ReportActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * NONE skips locking, which holds only while the binding is used from one thread.
     */
    val binding by lazy(NONE) { ActivityReportBinding.inflate(layoutInflater) }

    /**
     * The factory is injected in onCreate, so the view model must not be read before the inject
     * call.
     */
    private val viewModel by viewModels<ReportViewModel> { viewModelFactory }

    /**
     * Lazy wrappers, not strings: callers read value, and an extra never set gives null.
     */
    val listingId = lazy(NONE) { intent.getStringExtra(EXTRA_LISTING_ID) }
    val conversationId = lazy(NONE) { intent.getStringExtra(EXTRA_CONVERSATION_ID) }
    val deliveryId = lazy(NONE) { intent.getStringExtra(EXTRA_DELIVERY_ID) }
    val userId = lazy(NONE) { intent.getStringExtra(EXTRA_USER_ID) }
    val requestId = lazy(NONE) { intent.getStringExtra(EXTRA_REQUEST_ID) }

    /**
     * One extra buffer slot lets tryEmit succeed without suspending while the collector is busy;
     * with replay 0, a value emitted with no collector is not kept.
     */
    val submitSuccess = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun viewModel() = viewModel

    /**
     * Progress shows and submit is disabled while loading, so the button can't be pressed during a
     * request; false reverses both.
     */
    fun setLoading(loading: Boolean) {
        binding.progress.visibility = if (loading) VISIBLE else GONE
        binding.btnSubmit.isEnabled = !loading
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Comes before anything reads viewModel, whose factory is this injected one.
        LanviriaApp.component.inject(this)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener(ReportBackListener(this))
        binding.btnSubmit.setOnClickListener(ReportSubmitListener(this))
        val callback = DeliveryFeedbackCallback(this)
        // Observed with this activity as owner, so results arrive only while it is started, and
        // observation ends when it is destroyed.
        viewModel.submitResult.observe(this, Observer { callback(it) })
        // The collection is cancelled with lifecycleScope when the activity is destroyed.
        lifecycleScope.launch {
            submitSuccess.collect {
                showLongToast(R.string.report_sent)
                finish()
            }
        }
    }

    companion object {
        private const val EXTRA_LISTING_ID = "extra_listing_id"
        private const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        private const val EXTRA_DELIVERY_ID = "extra_delivery_id"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_REQUEST_ID = "extra_request_id"

        /**
         * Lets Java code reach the binding from outside the class.
         */
        @JvmStatic
        fun bindingOf(activity: ReportActivity) = activity.binding

        /**
         * JvmOverloads gives Java start(context), start(context, conversationId) and the full
         * form; an omitted key is put as a null extra.
         */
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, conversationId: String? = null, listingKey: String? = null) =
            context.startActivity(
                Intent(context, ReportActivity::class.java)
                    .putExtra(EXTRA_CONVERSATION_ID, conversationId)
                    .putExtra(EXTRA_LISTING_ID, listingKey)
            )

        @JvmStatic
        fun startForUser(context: Context, userKey: String) =
            context.startActivity(Intent(context, ReportActivity::class.java).putExtra(EXTRA_USER_ID, userKey))

        /**
         * deliveryKey may be null; the extra then reads back as null.
         */
        @JvmStatic
        fun openReport(context: Context, deliveryKey: String?) =
            context.startActivity(Intent(context, ReportActivity::class.java).putExtra(EXTRA_DELIVERY_ID, deliveryKey))
    }
}
