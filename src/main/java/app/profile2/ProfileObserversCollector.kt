/*
 * Renders profile UI states into a ProfileFragment's views while the collecting coroutine runs.
 * Each state is handled in the fragment's scope, so binding, childFragmentManager and the loading
 * helpers belong to that fragment. Success fills the header, swaps in the own-profile or
 * other-profile child fragment, and reveals the content. NetworkError shows a dialog.
 */
package app.profile2

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import user.state.UserState
import app.delivery.switchmaps.setImage
import app.delivery.switchmaps.setRoundImageUrl
import app.view.util.NetworkErrorDialog
import com.mypopsy.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.otherProfile.view.UserProfileFragment
import lanviria.profile.view.ProfileFragment
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class ProfileObserversCollector(
    val flow: Flow<UserState?>,
    val fragment: ProfileFragment
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun collectObservers() {
        flow.collect {
            fragment.run {
                // Null and any state not listed here leave the views unchanged.
                when (it) {
                    UserState.Refreshing -> setMyProfileLoading(true)
                    is UserState.Success -> {
                        val user = it.user
                        // The avatar click handler is rebound on every Success so it holds the
                        // latest user.
                        binding.viewUser.imgUser.setOnClickListener(ProfileUserImageClickListener(this, user))
                        binding.viewUser.txtMemberSince.visibility = if (!it.isFeatured) View.VISIBLE else View.GONE
                        // Picks the child fragment for the profile body; both kinds receive the
                        // same user under the extra_user key.
                        if(isCurrentUser) {
                            // replace swaps out whatever child is in the content container, so
                            // repeated Success states don't stack fragments.
                            childFragmentManager.commit {
                                replace(
                                    binding.profileContentContainer.id,
                                    LoggedUserProfileFragment().apply {
                                        arguments = bundleOf("extra_user" to user)
                                    })
                            }
                        } else {
                            childFragmentManager.commit {
                                replace(
                                    binding.profileContentContainer.id,
                                    UserProfileFragment().apply {
                                        arguments = bundleOf("extra_user" to user)
                                    })
                            }
                        }
                        setLoading(false)
                        setMyProfileLoading(false)
                        setLoading(false)
                        binding.profileContentContainer.visibility = View.VISIBLE

                        binding.viewUser.imgUser.setRoundImageUrl(user.image.url)
                        binding.viewUser.txtUserName.text = user.userName
                        // Uses the device locale's short date style, so the same timestamp reads
                        // differently per locale.
                        binding.viewUser.txtMemberSince.text = getString(R.string.message_member_since,
                            SimpleDateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(user.created))
                        // Swaps the header skeleton for the populated header.
                        binding.viewUserLoading.root.visibility = View.GONE
                        binding.viewUser.root.visibility = View.VISIBLE
                        // With no background picture, the background view keeps its current
                        // visibility and listener.
                        user.backgroundPicture?.let { image ->
                            binding.background.visibility = View.VISIBLE
                            binding.background.setImage(image)
                            binding.background.setOnClickListener(ProfileImageClickListener(image, this))
                        }
                        // A null or empty description leaves the description view untouched.
                        user.description?.let {
                            if(it.isNotEmpty()) {
                                binding.viewUser.txtDescription.apply {
                                    visibility = View.VISIBLE
                                    text = user.description
                                }
                            }
                        }
                    }
                    // A new dialog is created and shown for every NetworkError emission.
                    UserState.NetworkError -> {
                        NetworkErrorDialog.createNetworkErrorDialog(requireContext()).show()
                    }
                    // Empty turns on the general loading indicator, while Refreshing uses the
                    // profile-specific one.
                    UserState.Empty -> setLoading(true)
                    else -> {}
                }
            }
        }
    }
}
