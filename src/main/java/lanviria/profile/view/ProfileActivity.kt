/*
 * Shows one user's profile: a toolbar with a menu, above a ProfileFragment created for the user
 * key taken from the launching intent. onCreate builds the profile subcomponent and stores its
 * factory before anything reads viewModel, because the view model factory lambda reads that field.
 * Each UserState.Success from the view model's uiState stores the user, sets the toolbar title and
 * recolours the delete item. The menu depends on viewModel.isCurrentUser. Menu items open editing,
 * reporting, a share sheet or a delete confirmation.
 */
package lanviria.profile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.core.app.TaskStackBuilder
import com.google.android.material.appbar.MaterialToolbar
import com.mypopsy.android.R
import app.extensions.setMenuItemColor
import base.BaseActivity
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import lanviria.profile.edit.view.EditProfileActivity
import lanviria.report.ReportActivity
import app.ui.binding.ToolbarContainerBinding
import lanviria.di.ProfileSubcomponent
import app.view.util.createLoadingDialog
import androidx.viewbinding.ViewBindings
import app.profile2.DeleteAccountClickListener
import app.profile2.ProfileViewModel
import app.profile2.ProfileViewModelFactory
import user.state.UserState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import lanviria.extensions.getColor
import java.net.URI

class ProfileActivity : BaseActivity() {

    private lateinit var binding: ToolbarContainerBinding

    /**
     * Read lazily on first use. If the extra is absent, null or not a String, requireNotNull
     * throws IllegalArgumentException with the message "extra_user_key".
     */
    private val userKey by lazy {
        requireNotNull(intent?.extras?.get("extra_user_key") as? String) { "extra_user_key" }
    }
    private val userName by lazy { intent?.extras?.get("extra_user_name") as? String }

    /**
     * Set only when a Success state arrives. Reading it before then, as the edit menu action does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var user: User

    /**
     * The factory lambda runs on the first access to viewModel, so that access must come after
     * onCreate has assigned factory.
     */
    val viewModel: ProfileViewModel by viewModels {
        ProfileViewModelFactory(factory, userKey)
    }

    private val loadingDialog by lazy { createLoadingDialog(this) }

    lateinit var factory: ProfileViewModel.ProfileComponent
    lateinit var profileSubcomponent: ProfileSubcomponent

    companion object {
        /**
         * Either extra may be null. A null key is accepted here and only fails later, when userKey
         * is first read.
         */
        @JvmStatic
        fun createIntent(context: Context, key: String?, name: String?) =
            Intent(context, ProfileActivity::class.java).apply {
                putExtra("extra_user_key", key)
                putExtra("extra_user_name", name)
            }

        fun start(context: Context, key: String?, name: String?) {
            context.startActivity(createIntent(context, key, name))
        }
    }


    object DeepLink {
        @JvmStatic
        @Keep
        fun user(context: Context, extras: Bundle): TaskStackBuilder {
            val id = extras.getString("id", null)
            val homeIntent = Intent(context, HomeActivity::class.java)
            val profileIntent = ProfileActivity.createIntent(context, id, null)
            val stack = TaskStackBuilder.create(context)
            stack.addNextIntent(homeIntent)
            stack.addNextIntent(profileIntent)
            return stack
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        LanviriaApp.component
            .profileComponent()
            .build()
            .let {
                profileSubcomponent = it
                factory = it.profileViewModelFactory()
            }

        // Inflates the layout without a parent and looks up each child by id. A missing child
        // throws a NullPointerException naming its resource, and a root that is not a LinearLayout
        // fails the cast below.
        val view = layoutInflater.inflate(R.layout.activity_profile, null, false)
        val containerProfile = ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.container_profile)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.container_profile))
            )
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.toolbar))
            )
        binding = ToolbarContainerBinding(view as LinearLayout, containerProfile, toolbar, 4)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Puts a fresh ProfileFragment for the same key into the container each time onCreate
        // runs.
        supportFragmentManager.commit {
            replace(binding.container.id, ProfileFragment.create(userKey))
        }

        // Collects only while the activity is started. Loading and error states are skipped, so
        // the title and the stored user keep their last successful values.
        lifecycleScope.launchWhenStarted {            viewModel.uiState.collect {

                if (it !is UserState.Success) return@collect

                user = it.user

                setTitle(it.user.userName)
                // The item may be missing, for example before the menu exists or when the
                // non-owner menu is shown, and then nothing is recoloured.
                binding.toolbar.menu.findItem(R.id.menu_delete_account)?.let { item ->
                    item.setMenuItemColor(getColor(this@ProfileActivity, R.color.red_700))
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // isCurrentUser has three outcomes: false shows the visitor menu, true shows the owner
        // menu, and any other value, such as null, leaves the menu to the superclass.
        when (viewModel.isCurrentUser) {
            false -> menuInflater.inflate(R.menu.menu_profile_unlogged, menu)
            true -> {
                menuInflater.inflate(R.menu.menu_profile_owner, menu)
                menu?.findItem(R.id.menu_delete_account)?.also {
                    it.setMenuItemColor(getColor(this, R.color.red_700))
                }
            }
            else -> return super.onCreateOptionsMenu(menu)
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.menu_edit_profile -> {
            EditProfileActivity.start(this, user)
            true
        }
        R.id.menu_report_user -> {
            ReportActivity.startForUser(this, userKey)
            true
        }
        R.id.menu_share_user -> {
            // The share text is the user path built from userKey; a key of abc gives a link ending
            // in /user/abc.
            val uri = URI.create("https://www.shop.example" + "/user/$userKey")
            val intent = Intent("android.intent.action.SEND")
            intent.putExtra("android.intent.extra.TEXT", uri.toString())
            intent.type = "text/plain"
            startActivity(intent)

            true
        }
        R.id.menu_delete_account -> {

            // The account is deleted only through the positive button's listener; the negative
            // button just dismisses the dialog.
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton)
                .setTitle(R.string.title_delete_account_dialog)
                .setMessage(R.string.msg_delete_account)
                .setPositiveButton(R.string.menu_delete, DeleteAccountClickListener(this))
                .setNegativeButton(android.R.string.no, null)
                .create()
                .show()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Up navigation behaves like Back and returns to the previous screen, not to a declared
     * parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
