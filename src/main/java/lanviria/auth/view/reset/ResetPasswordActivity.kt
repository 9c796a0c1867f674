/*
 * Hosts a form with a password field and a confirmation field, for which a token must arrive in
 * the launching intent's extras. onCreate injects the view-model factory, then hands this activity
 * to two text watchers and a submit listener. While started, it collects the view model's state
 * through a collector that also receives the activity. Those helpers can use passwordsMatch and
 * setLoading to compare the fields and lock the form. DeepLinking builds a task stack that opens
 * this screen above HomeActivity and forwards the token extra.
 */
package lanviria.auth.view.reset

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import databinding.ActivityResetPasswordBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.asStateFlow
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import resetpassword.ConfirmPasswordTextWatcher
import resetpassword.PasswordTextWatcher
import resetpassword.ResetPasswordViewModel
import resetpassword.ResetStateCollector
import resetpassword.SubmitClickListener

class ResetPasswordActivity: BaseActivity() {
    lateinit var binding: ActivityResetPasswordBinding

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily on first access, so it must not be read before inject has set
     * viewModelFactory.
     */
    val viewModel: ResetPasswordViewModel by viewModels { viewModelFactory }

    /**
     * Resolved on first read and cached; throws IllegalArgumentException naming the key when the
     * extra is absent or is not a String.
     */
    val token: String by lazy {
        intent?.extras?.get(DeepLinking.KEY_TOKEN) as? String ?: throw IllegalArgumentException(DeepLinking.KEY_TOKEN)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any viewModel access, because the factory lambda reads viewModelFactory.
        LanviriaApp.component().inject(this)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        binding.editPassword.addTextChangedListener(PasswordTextWatcher(this))
        binding.editConfirmPassword.addTextChangedListener(ConfirmPasswordTextWatcher(this))
        binding.btnSubmit.setOnClickListener(SubmitClickListener(this))
        // Read-only view of the view model's state, so the collector can observe it but not emit
        // into it.
        val state = viewModel.state.asStateFlow()
        // launchWhenStarted suspends collection while the activity is below STARTED, so state
        // updates are not applied to a stopped screen.
        lifecycleScope.launchWhenStarted(ResetStateCollector(state, this))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    fun passwordsMatch(): Boolean {
        // Compares the plain text of both fields, so two empty fields count as a match.
        return binding.editPassword.text.toString() == binding.editConfirmPassword.text.toString()
    }

    fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = when(isLoading) {
            true -> View.VISIBLE
            else -> View.GONE
        }
        // While loading, both inputs and the submit button are disabled so the form cannot be
        // edited or submitted again.
        binding.editConfirmPassword.isEnabled = !isLoading
        binding.editPassword.isEnabled = !isLoading
        binding.btnSubmit.isEnabled = !isLoading
    }

    object DeepLinking {
        const val KEY_TOKEN = "token"

        // Home is placed beneath the reset screen in the back stack
        @Keep @JvmStatic
        fun resetPassword(context: Context, extras: Bundle): TaskStackBuilder {
            // getString returns null when the key is missing, and that null is still put as the
            // extra, so reading token later throws.
            val token = extras.getString(KEY_TOKEN)
            return TaskStackBuilder.create(context)
                .addNextIntent(Intent(context, HomeActivity::class.java))
                .addNextIntent(Intent(context, ResetPasswordActivity::class.java).apply {
                    putExtra(KEY_TOKEN, token)
                })
        }
    }
}
