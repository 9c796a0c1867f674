/*
 * Inflates the profile layout inside a ProfileActivity, takes a session provider and a
 * ProfileViewModel factory from that activity's subcomponent, and collects the view model's online
 * and uiState flows while the view is started. The user key comes only from the arguments that
 * create sets. The view model is activity-scoped and built lazily from factory and userKey, so
 * factory must be assigned before viewModel is first read; onViewCreated assigns it first. Loading
 * shows a shimmer and dims the user image.
 */
package lanviria.profile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.auth.Session
import base.BaseFragment
import com.mypopsy.android.R
import app.extensions.viewBinding
import flows.toStateFlow
import lanviria.app.LanviriaApp
import lanviria.databinding.FragmentProfileBinding
import lanviria.di.DaggerAppComponent
import javax.inject.Provider
import kotlinx.coroutines.flow.filterNotNull
import app.delivery.switchmaps.AppUtils
import app.profile2.ProfileObserversCollector
import app.profile2.ProfileViewModel
import app.profile2.ProfileViewModelFactory

class ProfileFragment : BaseFragment() {

    val binding by viewBinding(FragmentProfileBinding::bind)

    lateinit var session: Provider<Session>

    lateinit var factory: ProfileViewModel.ProfileComponent

    /**
     * Throws IllegalArgumentException, with the key as its message, when the argument is missing
     * or is not a String.
     */
    private val userKey by lazy {
        arguments?.get(EXTRA_USER_KEY) as? String
            ?: throw IllegalArgumentException(EXTRA_USER_KEY)
    }

    /**
     * The lambda runs only if the activity holds no ProfileViewModel yet, so a later fragment in
     * the same activity reuses the existing model whatever its userKey.
     */
    private val viewModel by activityViewModels<ProfileViewModel> {
        ProfileViewModelFactory(factory, userKey)
    }

    /**
     * Needs session, so it can only be read after onViewCreated. With nobody signed in, null never
     * equals the non-null userKey, giving false.
     */
    val isCurrentUser: Boolean
        get() = session.get().currentUser()?.key?.name() == userKey

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        LanviriaApp.component().inject(this)
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val profileActivity = checkNotNull(activity as? ProfileActivity)
        // The activity's component supplies the session and the view model factory
        val component: DaggerAppComponent.ProfileSubcomponentImpl = profileActivity.profileSubcomponent as DaggerAppComponent.ProfileSubcomponentImpl
        session = component.appComponent.currentSession
        factory = component.appComponent.profileViewModelFactory()

        val online = viewModel.online.toStateFlow()
        // Collection pauses below STARTED and ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Null values are dropped, so the shimmer is untouched until a real value arrives.
            online.filterNotNull().collect { setLoading(it) }
        }
        val uiState = viewModel.uiState.toStateFlow()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            ProfileObserversCollector(uiState, this@ProfileFragment).collectObservers()
        }
    }

    fun setMyProfileLoading(
        loading: Boolean
    ) {
        // The overlay only changes for the signed-in user's own profile.
        if (isCurrentUser) {
            binding.viewMyProfileLoading.root.run {
                visibility = if (loading) View.VISIBLE else View.GONE
            }
        }
        // The general loading state is cleared whatever loading is.
        setLoading(false)
    }

    fun setLoading(
        loading: Boolean
    ) {
        binding.containerImgBackgroundShimmer.run {
            visibility = if (loading) View.VISIBLE else View.GONE
            AppUtils.setPlaying(this, loading)
        }
        binding.viewUser.run {
            imgUser.alpha = if (loading) 0.5f else 1f
        }
    }

    companion object {
        private const val EXTRA_USER_KEY = "extra_user_key"

        /**
         * Lets Java callers write ProfileFragment.create directly.
         */
        @JvmStatic
        fun create(userKey: String) = ProfileFragment().apply { arguments = bundleOf(EXTRA_USER_KEY to userKey) }
    }
}
