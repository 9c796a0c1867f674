/*
 * Shows a full-screen block for an outdated app or a banned user. The reason passed in the intent
 * chooses the texts and the button's action. For an outdated app, the button goes to the store
 * listener. For a ban, it opens an e-mail to support, and the message includes a language-specific
 * terms-of-use link. While started, the screen also collects the view model's `updateAvailable`
 * state, and the back key sends the task to the background instead of leaving this screen.
 */
package lanviria.block.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.blocked.AppBlockedViewModel
import app.blocked.AppBlockedViewModelFactory
import app.blocked.BlockedStateCollector
import app.blocked.PlayStoreClickListener
import app.blocked.StartIntentClickListener
import block.BlockReason
import com.mypopsy.android.R
import app.ui.binding.ButtonTextBinding
import java.util.Locale
import javax.inject.Inject
import lanviria.app.LanviriaApp

class AppBlockedActivity : BaseActivity() {
    @Inject
    internal lateinit var factory: AppBlockedViewModel.AppBlockedViewModelComponent

    internal val binding: ButtonTextBinding by lazy(LazyThreadSafetyMode.NONE) {
        ButtonTextBinding.inflate(layoutInflater)
    }

    /**
     * Throws with the key name if the extra is missing or is not a BlockReason. Being lazy, it is
     * first read in `onCreate` or by the view model factory.
     */
    internal val blockReason: BlockReason by lazy {
        requireNotNull(intent?.extras?.get("extra_block_type") as? BlockReason) { "extra_block_type" }
    }

    /**
     * The factory needs the injected component, so the view model must not be touched before the
     * injection in `onCreate`.
     */
    internal val viewModel: AppBlockedViewModel by viewModels {
        AppBlockedViewModelFactory(factory, blockReason)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the view model is first accessed.
        LanviriaApp.component.inject(this)
        setContentView(binding.rootView)
        when (blockReason) {
            BlockReason.APP_OUTDATED -> {
                binding.primaryText.text = getString(R.string.title_app_blocked_update)
                binding.secondaryText.text = getString(R.string.message_app_blocked_update)
                binding.button.text = getString(R.string.action_app_blocked_update)
                binding.button.setOnClickListener(PlayStoreClickListener(this))
            }
            BlockReason.USER_BANNED -> {
                val locale = Locale.getDefault()
                // Only the language is checked, not the country. For example, a French-Canadian
                // locale gets the "fr-fr" segment, and German falls back to "en-us".
                val specificLanguage = when (locale.language) {
                    "es" -> "es-es"
                    "fr" -> "fr-fr"
                    "pt" -> "pt-br"
                    else -> "en-us"
                }
                val termsOfUseUrl = "https://www.site.example/$specificLanguage/terms-of-use?fs=true"
                val message = getString(R.string.message_app_blocked_ban, termsOfUseUrl)
                val title = getString(R.string.title_app_blocked_ban)
                // ACTION_SENDTO with a mailto URI targets e-mail apps. The title is set both in
                // the URI subject and as EXTRA_SUBJECT.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:support@mail.example?subject=$title")
                    putExtra(Intent.EXTRA_SUBJECT, title)
                    putExtra(Intent.EXTRA_EMAIL, "support@mail.example")
                }
                binding.primaryText.text = title
                binding.secondaryText.text = message
                binding.button.text = getString(R.string.action_app_blocked_ban)
                // Hide the action when no app can handle the e-mail intent
                if (emailIntent.resolveActivity(packageManager) == null) {
                    binding.button.visibility = View.GONE
                }
                binding.button.setOnClickListener(StartIntentClickListener(this, emailIntent))
            }
        }
        // `launchWhenStarted` suspends the collection while the activity is below STARTED.
        lifecycleScope.launchWhenStarted { BlockedStateCollector(viewModel.updateAvailable, this@AppBlockedActivity).collect() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            // Returning true consumes the back press, so this activity is not finished. The whole
            // task moves to the background instead.
            moveTaskToBack(true)
            true
        }
        else -> super.onKeyDown(keyCode, event)
    }
}
