/*
 * Shows the signed-in user's profile screen: it inflates the layout, gives each row and button a
 * listener object that receives this fragment, and pairs view-model flows with collectors tied to
 * the view's lifecycle. The view model's factory is injected in onViewCreated, so viewModel must
 * not be read before that point. Each resume starts a listings-status routine. An empty session
 * user on start sets refreshEvents, which FinishActivityCollector collects. Logout goes through a
 * registered result launcher that finishes the host activity on success.
 */
package lanviria.profile.myProfile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import app.extensions.viewBinding
import app.profile.listeners.ConversationsClickListener
import app.profile.listeners.ConversationsVisibilityCollector
import app.profile.listeners.DeliveriesClickListener
import app.profile.listeners.DeliveriesVisibilityCollector
import app.profile.listeners.DisabledListingsClickListener
import app.profile.listeners.DisabledListingsVisibilityCollector
import app.profile.listeners.EditProfileClickListener
import app.profile.listeners.FavoritesClickListener
import app.profile.listeners.FavoritesVisibilityCollector
import app.profile.listeners.FinishActivityCollector
import app.profile.listeners.HelpClickListener
import app.profile.listeners.LogoutClickListener
import app.profile.listeners.PrivacyClickListener
import app.profile.listeners.ProfileSettingsClickListener
import app.profile.listeners.ProfileViewModel
import app.profile.listeners.PublishedListingsClickListener
import app.profile.listeners.PublishedListingsVisibilityCollector
import app.profile.listeners.TermsClickListener
import app.profile.listeners.CheckListingsStatusRoutine
import app.ui.binding.FragmentLoggedUserBinding
import com.mypopsy.android.R
import kotlinx.coroutines.launch
import lanviria.LogoutActivity
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import lanviria.selling.view.SellingActivity
import java.util.Locale
import javax.inject.Inject

class LoggedUserProfileFragment : BaseFragment() {
    /**
     * Set by LanviriaApp.component.inject(this); viewModels calls this factory lazily on the first
     * read of viewModel, so an earlier read throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Binds the view that onCreateView inflates from fragment_logged_user.
     */
    val binding by viewBinding(FragmentLoggedUserBinding::bind)
    val viewModel: ProfileViewModel by viewModels { factory }

    val extraUser by argument<User>(EXTRA_USER)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_logged_user, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs in viewModelScope, not the fragment's scope, so the routine keeps going after the
        // fragment pauses and stops only when the view model is cleared; every resume launches
        // another run.
        viewModel.viewModelScope.launch { CheckListingsStatusRoutine(viewModel).run() }
    }

    override fun onStart() {
        super.onStart()
        // onStart follows onViewCreated, so the factory is injected by now; with no user in the
        // session, refreshEvents gets the value that FinishActivityCollector collects.
        if (viewModel.session.get().user == null) {
            viewModel.refreshEvents.value = Unit
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LanviriaApp.component.inject(this)

        val b = binding
        b.btnEditProfile.setOnClickListener(EditProfileClickListener(this))
        b.txtPublishedListings.setOnClickListener(PublishedListingsClickListener(this))
        b.txtDisabledListings.setOnClickListener(DisabledListingsClickListener(this))
        b.txtActiveConversations.setOnClickListener(ConversationsClickListener(this))
        b.txtDeliveriesInProgress.setOnClickListener(DeliveriesClickListener(this))
        b.txtMyFavorites.setOnClickListener(FavoritesClickListener(this))
        b.txtSettings.setOnClickListener(ProfileSettingsClickListener(this))
        b.txtTerms.setOnClickListener(TermsClickListener(this))
        b.txtPrivacy.setOnClickListener(PrivacyClickListener(this))
        b.btnLogout.setOnClickListener(LogoutClickListener(this))

        // Help is only visible for the "pt" and "br" languages
        val txtHelp = b.txtHelp
        // Only the language part of the default locale counts, e.g. pt_BR gives "pt" and shows the
        // row, en_US gives "en" and hides it; the click listener is attached either way.
        txtHelp.visibility = when (Locale.getDefault().language) {
            "pt", "br" -> View.VISIBLE
            else -> View.GONE
        }
        txtHelp.setOnClickListener(HelpClickListener(this))

        // launchWhenStarted suspends each collector while the view is below STARTED and cancels it
        // when the view lifecycle is destroyed, so a recreated view gets new collectors.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            PublishedListingsVisibilityCollector(viewModel.hasPublishedListings, this@LoggedUserProfileFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DisabledListingsVisibilityCollector(viewModel.hasUnpublishedListings, this@LoggedUserProfileFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ConversationsVisibilityCollector(viewModel.hasConversations, this@LoggedUserProfileFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            DeliveriesVisibilityCollector(viewModel.hasDeliveries, this@LoggedUserProfileFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FavoritesVisibilityCollector(viewModel.hasFavorites, this@LoggedUserProfileFragment).collect()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            FinishActivityCollector(viewModel.refreshEvents, this@LoggedUserProfileFragment).collect()
        }
    }

    /**
     * hide true sets GONE and false sets VISIBLE; the listener is attached in both cases, so a
     * later call with false shows a working button.
     */
    fun setupPostListingButton(hide: Boolean) {
        val button = binding.btnPostListing

        button.visibility = if (hide) View.GONE else View.VISIBLE

        button.setOnClickListener {
            // Logs one event name to every tracker before starting SellingActivity; requireContext
            // throws if the fragment is detached when the click arrives.
            viewModel.analytics.trackers.forEach { it.logEvent("on_profile_post_listing") }

            SellingActivity.start(requireContext())
        }
    }

    /**
     * Registered during property initialization, before the fragment is created, as
     * registerForActivityResult requires; a false result leaves the activity open.
     */
    val logoutLauncher: ActivityResultLauncher<Unit> =
        registerForActivityResult(LogoutActivity.LogoutResultContract()) { success ->
            if (success) activity?.finish()
        }

    companion object {
        private const val EXTRA_USER = "extra_user"
    }
}
