/*
 * Settings screen that injects its view model, inflates its layout through view binding and shows
 * or hides a loading dialog as the view model's loading state changes. Its menu exists only for a
 * logged-in user and includes a profile button showing the user's round avatar. Choosing the
 * profile item opens ProfileActivity. As the password dialog navigator, it shows the
 * password-reset confirmation and forgot-password dialogs.
 */
package lanviria.settings.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.mypopsy.android.R
import app.chat.PasswordDialogNavigator
import app.delivery.switchmaps.AppUtils
import app.email.EmailConfirmationDialog
import app.extensions.setMenuItemColor
import app.settings2.BackClickListener
import app.settings2.SettingsLoadingFunction
import app.settings2.SettingsProfileClickListener
import app.settings2.SettingsViewModel
import app.ui.binding.ActivitySettingsBinding
import app.view.util.createLoadingDialog
import forgotpassword.ForgotPasswordDialogFragment
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import lanviria.app.LanviriaApp
import lanviria.profile.view.ProfileActivity

/**
 * Injection in onCreate must happen before viewModel is first read, because the factory is
 * lateinit.
 */
class SettingsActivity : AppCompatActivity(), PasswordDialogNavigator {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * NONE skips synchronisation, so this must only be read on the main thread.
     */
    private val binding by lazy(NONE) {
        // There is no parent, because the root is then handed to setContentView.
        ActivitySettingsBinding.bind(layoutInflater.inflate(R.layout.activity_settings, null, false))
    }

    private var loadingDialog: AlertDialog? = null

    /**
     * The factory is read lazily on first access, so this fails if it is touched before injection.
     */
    private val viewModel: SettingsViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LanviriaApp.component.inject(this)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.string_settings)
        binding.toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Passes each loading value to the view model's loading function, which is built with this
        // activity.
        viewModel.loading.observe(this, SettingsLoadingFunction(this)::invoke)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning false shows no options menu, so a logged-out user gets no profile or
        // delete-account item.
        return if (viewModel.isLoggedIn()) {
            menuInflater.inflate(R.menu.menu_settings, menu)
            menu?.findItem(R.id.item_delete_account)?.let {
                it.setMenuItemColor(ContextCompat.getColor(this, R.color.red_700))
            }
            true
        } else {
            false
        }
    }

    /**
     * If the action view is missing, is not an ImageView, or there is no user, the button is left
     * as is, but true is still returned so the menu displays.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        menu?.findItem(R.id.item_user_profile)
            ?.actionView
            ?.let {
                it as? ImageView
            }?.also { profileButton ->
                viewModel.user?.apply {
                    AppUtils.setRoundImageUrl(profileButton, image.url)
                    profileButton.setOnClickListener(
                        SettingsProfileClickListener(
                            this,
                            this@SettingsActivity,
                            profileButton
                        )
                    )
                }
            }
        return true
    }

    override fun onDestroy() {
        // Dismisses any open loading dialog before the window goes, so that it does not outlive
        // the activity.
        showLoading(false)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_user_profile) {
            // Throws IllegalStateException when there is no user or key, for example if the item
            // was reached while logged out.
            val userKey = viewModel.user?.key?.name() ?: error("Required value was null.")
            val userName = viewModel.user?.userName

            val profileIntent = Intent(this, ProfileActivity::class.java)
            profileIntent.putExtra("extra_user_key", userKey)
            profileIntent.putExtra("extra_user_name", userName)
            startActivity(profileIntent)
        }
        // Always defers to the superclass, even after handling the profile item.
        return super.onOptionsItemSelected(item)
    }

    override fun showPasswordResetConfirmation() {
        EmailConfirmationDialog(true)
            .show(supportFragmentManager, deleteAccountDialogTag)
    }

    override fun showForgotPassword(email: String) {
        ForgotPasswordDialogFragment.newInstance(email, getString(R.string.action_change_password))
            .show(supportFragmentManager, changePasswordDialogTag)

    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Each true call builds a new dialog and replaces the stored reference; false dismisses only
     * the dialog stored last.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            loadingDialog = createLoadingDialog(this)
            loadingDialog?.show()
        } else {
            loadingDialog?.dismiss()
        }
    }

    companion object {
        /**
         * Tags are the dialog class simple names, so a second dialog of the same kind reuses its
         * tag.
         */
        private val deleteAccountDialogTag = EmailConfirmationDialog::class.java.simpleName
        private val changePasswordDialogTag = ForgotPasswordDialogFragment::class.java.simpleName
    }

}
