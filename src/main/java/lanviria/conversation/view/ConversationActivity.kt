/*
 * Shows one chat conversation. It is started with a conversation id, and optionally with user and
 * listing extras. It injects its dependencies, inflates the view binding and tells the view model
 * which conversation to load. It then connects the message list, quick replies, send controls and
 * delivery banners to the view model's LiveData and flows. Data moves from the view model into
 * adapters and views, and user actions go back through listeners built around this activity. The
 * binding must exist before any observer or helper touches it, and the nested DeepLink builds a
 * back stack from push extras.
 */
package lanviria.conversation.view

import chat.ui.MessageListAdapter
import chat.ui.QuickReplyAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.app.TaskStackBuilder
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.switchMap
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.SimpleItemAnimator
import base.BaseActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mypopsy.android.R
import lanviria.extensions.getDrawableCompat
import databinding.ActivityConversationBinding
import databinding.EmptyChatBinding
import databinding.applySystemBarInsets
import delivery.data.DeliveryStatus
import app.extensions.requireValue
import kotlinx.coroutines.flow.collect
import app.notification.push.NotificationHandler
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.report.ReportActivity
import app.conversation.ConversationViewModel
import app.conversation.UserImageObserver
import app.conversation.ExitClickListener
import app.conversation.OnlineStatusCollector
import app.conversation.QuickRepliesObserver
import app.conversation.SendClickListener
import app.conversation.SendButtonTextWatcher
import app.conversation.EmptyChatObserver
import app.conversation.NotFoundObserver
import app.conversation.SellerBannerCollector
import app.conversation.collectBuyerBanner
import app.conversation.collectDeliveryStatus
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.filterNotNull
import views.showOnOff
import java.util.Locale
import javax.inject.Inject

class ConversationActivity : BaseActivity() {
    companion object {
        /**
         * Passed as the exit animation to overridePendingTransition, where 0 means the current
         * screen gets no exit animation.
         */
        const val DEFAULT_VALUE = 0

        private const val EXTRA_CONVERSATION_ID = "EXTRA_CONVERSATION_ID"
        private const val EXTRA_SIMPLE_USER = "EXTRA_SIMPLE_USER"
        private const val EXTRA_SIMPLE_LISTING = "EXTRA_SIMPLE_LISTING"

        /**
         * Puts the user and listing extras into the intent so that onCreate can fill the header at
         * once through initWithUserAndListing. A null argument leaves that extra unusable, and
         * onCreate then skips that call.
         */
        @JvmStatic
        fun startConversationWithUser(
            context: Context,
            simpleUser: SimpleUser?,
            simpleListing: SimpleListing?,
            conversationId: String
        ) {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtra(EXTRA_SIMPLE_USER, simpleUser)
            intent.putExtra(EXTRA_SIMPLE_LISTING, simpleListing)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startConversation(context: Context, conversationId: String) {
            val intent = Intent(context, ConversationActivity::class.java)
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            context.startActivity(intent)
        }

        /**
         * Needs the activity's binding to be initialized already. It stores the name in
         * NotificationHandler.lastMessageTitle, and onPause clears that field again. The hint is
         * capitalized with the default locale, so a resource text starting in lowercase gets an
         * uppercase first letter.
         */
        fun bindUser(activity: ConversationActivity, simpleUser: SimpleUser) {
            val name = simpleUser.firstName
            activity.binding.txtToolbarSubtitle.text = simpleUser.firstName
            activity.binding.txtToolbarSubtitle.visibility = View.VISIBLE
            activity.binding.editMessage.hint =
                activity.getString(R.string.hint_message_to, name)
                    .capitalize(Locale.getDefault())
            NotificationHandler.lastMessageTitle = name
        }

        /**
         * A toolbar tap opens the listing's quick view, which slides in from the bottom. The price
         * is inserted into the seller banner title with toString, so no currency formatting is
         * applied.
         */
        fun bindListing(
            activity: ConversationActivity,
            listing: SimpleListing
        ) {
            activity.binding.txtToolbarTitle.text = listing.title
            activity.binding.txtToolbarTitle.visibility = View.VISIBLE
            activity.binding.toolbar.setOnClickListener {
                activity.startActivity(
                    QuickViewParams(listing.key).quickViewIntent(
                        activity
                    )
                )
                activity.overridePendingTransition(
                    R.anim.in_bottom_transition,
                    DEFAULT_VALUE
                )
            }
            activity.binding.viewDeliverySellerBanner.txtTitle.text = activity.getString(
                R.string.title_made_money,
                listing.price.toString()
            )
        }
    }

    /**
     * The delegate reads viewModelFactory on first access, so it must not be touched before inject
     * runs in onCreate.
     */
    val viewModel: ConversationViewModel by viewModels { viewModelFactory }
    lateinit var binding: ActivityConversationBinding

    internal val messagesAdapter: MessageListAdapter by lazy {
        MessageListAdapter(UserScreenNavigator(this))
    }

    val quickRepliesAdapter: QuickReplyAdapter by lazy {
        QuickReplyAdapter(QuickReplyClickHandler(viewModel))
    }
    /**
     * Inflates the ViewStub on first access, and lazy ensures this happens once, because a stub
     * can only be inflated a single time. The first access comes from the messages observer.
     */
    val emptyChatBinding: EmptyChatBinding by lazy {
        EmptyChatBinding.bind(
            binding.placeholderEmptyChat.inflate()
        )
    }
    /**
     * Read once from the launch intent; the safe cast gives null when the extra is missing or has
     * another type.
     */
    private val simpleUserExtra: SimpleUser? by lazy {
        intent?.extras?.let {
            it.get(EXTRA_SIMPLE_USER)
        } as? SimpleUser
    }
    /**
     * Exposes only the intent extra, not the listing the view model loads later.
     */
    val listing: SimpleListing? get() = simpleListingExtra
    private val simpleListingExtra: SimpleListing? by lazy {
        intent?.extras?.let {
            it.get(EXTRA_SIMPLE_LISTING)
        } as? SimpleListing
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the viewModel block below, because the viewModels delegate needs the
        // injected factory.
        LanviriaApp.component.conversationComponent().create().inject(this)

        binding = ActivityConversationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applySystemBarInsets(binding.root)
        viewModel.apply {
            // The cast throws if the intent carries no conversation id. Both launch helpers and
            // DeepLink only start this screen with an id set.
            conversationId = intent.getStringExtra(EXTRA_CONVERSATION_ID) as String
            loadConversation()
            // Both extras are required. If either is missing, the header is left to the view model
            // observers.
            if (simpleUserExtra == null || simpleListingExtra == null) {
                return@apply
            }
            initWithUserAndListing(checkNotNull(simpleUserExtra), checkNotNull(simpleListingExtra))
        }

        // Starts in the loading state, which keeps the message field disabled until
        // viewModel.state reports that loading has finished.
        setLoading(true)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val dividerDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(getDrawableCompat(R.drawable.divider_chat))
        }

        // Turns off change animations so items updated in place redraw without a cross-fade.
        binding.recyclerMessages.apply {
            (itemAnimator as? SimpleItemAnimator)?.let {
                it.supportsChangeAnimations = false
            }
            itemAnimator?.changeDuration = 0
            addItemDecoration(dividerDecoration)
            setHasFixedSize(true)
            adapter = messagesAdapter
        }

        binding.recyclerQuickReplies.apply {
            setHasFixedSize(true)
            adapter = quickRepliesAdapter
        }

        // Any focus change, gained or lost, triggers a scroll to the newest message.
        binding.editMessage.setOnFocusChangeListener { _, _ ->
            scrollToBottom()
        }

        // Marks the message as edited as soon as the text is non-empty. Clearing the field does
        // not undo the mark.
        binding.editMessage.addTextChangedListener(
            afterTextChanged = {
                if (it?.isEmpty() == false) {
                    viewModel.setIsMessageEdited()
                }
            }
        )
        binding.editMessage.addTextChangedListener(SendButtonTextWatcher(this))

        binding.btnSend.setOnClickListener(SendClickListener(this))

        binding.deliveryBuyerBanner.onBuyClickListener = {
            viewModel.buy()
        }

        // For each list: submit it, show the empty-chat placeholder only when the list is empty,
        // then scroll down.
        viewModel.messages.observe(this) {
            messagesAdapter.submitList(it)
            emptyChatBinding.root.isVisible = it.isEmpty()
            scrollToBottom()
        }
        viewModel.showMessageApprovedPopup.observe(this) {
            MaterialAlertDialogBuilder(this)
                .setMessage(it)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        viewModel.showDialogError.observe(this) {
            MaterialAlertDialogBuilder(this)
                .setMessage(it)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        viewModel.showWarningMessageAlert.observe(this) {
            MaterialAlertDialogBuilder(this)
                .setMessage(it)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        // Wraps each moderationConfig in a new LiveData, which in effect maps moderationData to
        // its config for the adapter.
        viewModel.moderationData.switchMap {
            MutableLiveData(it.moderationConfig)
        }.observe(this) {
            messagesAdapter.moderationConfig = it
        }
        viewModel.listing.observe(this) {
            bindListing(this, it)
        }
        viewModel.itemSold.observe(this) {
            if (it) {
                binding.viewDeliverySellerBanner.animShield.playAnimation()
            }
        }
        viewModel.customerPhoneMsgVisibility.observe(this) {
            messagesAdapter.setCustomerPhoneMsgVisible(it)
        }
        viewModel.deliverySoonMsgVisibility.observe(this) {
            messagesAdapter.setDeliverySoonMsgVisible(it)
        }
        viewModel.showTooltipPhoneMsg.observe(this) {
            messagesAdapter.setShowTooltipPhoneMsg(it)
        }

        viewModel.deliveryProgress.observe(this) {
            binding.viewDeliveryStatus.bind(it)
        }
        // Null users are skipped, so the image observer only receives non-null values.
        viewModel.currentUser.observe(this) { it?.let(UserImageObserver(this)::onChanged) }
        viewModel.quickReplies.observe(this, QuickRepliesObserver(this))
        // launchWhenStarted suspends these collectors while the activity is stopped and resumes
        // them once it is started again.
        lifecycleScope.launchWhenStarted { OnlineStatusCollector(viewModel.presenceState, this@ConversationActivity).collectOnlineStatus() }
        viewModel.isLoadingLive.observe(this, EmptyChatObserver(this))
        viewModel.notFoundState.filterNotNull().asLiveData().observe(this, NotFoundObserver(this))
        lifecycleScope.launchWhenStarted { collectBuyerBanner(viewModel.purchasableState) }
        lifecycleScope.launchWhenStarted { collectDeliveryStatus(viewModel.currentDelivery) }
        lifecycleScope.launchWhenStarted { SellerBannerCollector(viewModel.purchasableResult, this@ConversationActivity).collectSellerBanner() }

        // Each state emission updates the loading indicator and rebinds the subtitle and hint when
        // a user is present.
        lifecycleScope.launchWhenStarted {
            viewModel.state
                .collect {
                    setLoading(it.isLoading)
                    it.user?.let { user -> bindUser(this@ConversationActivity, user) }
                }
        }
        // Each delivery emission asks for the options menu to be rebuilt, which calls
        // onCreateOptionsMenu again.
        viewModel.findDelivery().let { delivery ->
            lifecycleScope.launchWhenStarted {
                delivery
                    .collect {
                        invalidateOptionsMenu()
                    }
            }
        }
        viewModel.deliveryStatusVisible.let { deliveryStatusVisible ->
            lifecycleScope.launchWhenStarted {
                deliveryStatusVisible
                    .collect {
                        // The flow emits a View visibility constant, which is applied directly.
                        binding.viewDeliveryStatus.visibility = it
                    }
            }
        }
        viewModel.deliverySellerBannerVisible.let { deliverySellerBannerVisible ->
            lifecycleScope.launchWhenStarted {
                deliverySellerBannerVisible
                    .collect {
                        binding.viewDeliverySellerBanner.root.visibility = it
                        invalidateOptionsMenu()
                    }
            }
        }

        viewModel.deliveryInProgressVisible.let { deliveryInProgressVisible ->
            lifecycleScope.launchWhenStarted {
                deliveryInProgressVisible
                    .collect {
                        // Shares the loading container with setLoading, so this flow and the state
                        // flow both toggle it, and the latest write wins.
                        binding.viewLoading.containerLoading.showOnOff(it)
                    }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_conversation, menu)
        return true
    }

    /**
     * Sets the visibility of the loading container and disables message editing while loading.
     */
    fun setLoading(isLoading: Boolean) {
        binding.viewLoading.containerLoading.showOnOff(isLoading)
        binding.viewLoading.containerLoading.isVisible = isLoading
        binding.editMessage.isEnabled = !isLoading
    }

    /**
     * Posted to the RecyclerView so the scroll runs after pending layout work. The isDestroyed
     * check stops it from running after the screen is gone. It returns whether the runnable was
     * queued.
     */
    fun scrollToBottom(): Boolean {
        return binding.recyclerMessages.post {
            if (!isDestroyed) {
                val lastIndex = messagesAdapter.itemCount
                binding.recyclerMessages.smoothScrollToPosition(lastIndex)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Asks for confirmation before deleting. Quantity 1 selects the singular plural text,
            // and only the positive button hands control to ExitClickListener.
            R.id.menu_delete -> {
                val dialogMessage =
                    resources.getQuantityString(R.plurals.msg_delete_conversation, 1)

                MaterialAlertDialogBuilder(
                    this,
                    R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton
                )
                    .setTitle(R.string.title_delete_conversation_dialog)
                    .setMessage(dialogMessage)
                    .setPositiveButton(android.R.string.yes, ExitClickListener(this))
                    .setNegativeButton(android.R.string.no, null)
                    .create()
                    .show()
                true
            }
            R.id.menu_report -> {
                // Passes the moderation id, which is null if moderationData has not emitted yet.
                ReportActivity.start(
                    this,
                    viewModel.moderationData.value?.id
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Clears the title set by bindUser while the screen is not in the foreground.
        NotificationHandler.lastMessageTitle = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the buyer banner on every resume. It is then hidden when a delivery exists that
        // is not cancelled; with no delivery or a cancelled one, its visibility is left as it is.
        binding.deliveryBuyerBanner.restart()
        if (viewModel.findDelivery().value != null &&
            viewModel.findDelivery().requireValue().status != DeliveryStatus.CANCELLED
        ) {
            binding.deliveryBuyerBanner.visibility = View.GONE
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The Up button behaves exactly like Back.
        onBackPressed()
        return true
    }

    class DeepLink {
        companion object {
            @Keep
            @JvmStatic
            fun conversationByListingAndUser(context: Context, extras: Bundle): TaskStackBuilder {
                // Reads the user and listing ids from the push extras; either one may be missing.
                val userId = extras.getString("user")
                val listingId = extras.getString("item")

                // Home is always at the bottom of the stack, so pressing Back from the
                // conversation returns to it.
                return TaskStackBuilder.create(context)
                    .addNextIntent(Intent(context, HomeActivity::class.java))
                    .apply {
                        if (userId != null && listingId != null) {
                            addNextIntent(
                                Intent(
                                    context,
                                    ConversationActivity::class.java
                                ).apply {
                                    // The conversation id joins the two ids with a hyphen, so user
                                    // "u1" and item "42" give "u1-42".
                                    putExtra(EXTRA_CONVERSATION_ID, "$userId-$listingId")
                                }
                            )
                        } else {
                            // With either id missing, the stack holds only the home screen, and
                            // the raw deep_link_uri extra is reported as an error.
                            LanviriaApp.component.errorReporter.reportException(
                                "ErrorReporter",
                                IllegalStateException("Wrong deeplink sent: ${extras.get("deep_link_uri")}")
                            )
                        }
                    }
            }
        }
    }
}
