/*
 * Shows the listings of one user, taken from the fragment arguments, by embedding a search results
 * fragment whose filters are built from that user's key name. A header label names the seller, and
 * the search fragment is added to the listings container through the child fragment manager.
 * Dependency injection must finish before the filter factory is used.
 */
package lanviria.profile.otherProfile.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import base.BaseFragment
import com.mypopsy.android.R
import search2.SearchConfig
import app.extensions.viewBinding
import filters.SearchFiltersFactory
import javax.inject.Inject
import lanviria.app.LanviriaApp
import lanviria.backend.model.User
import lanviria.databinding.FragmentUserProfileBinding
import lanviria.search.results.view.SearchFragment

class UserProfileFragment: BaseFragment() {

    private val binding by viewBinding(FragmentUserProfileBinding::bind)

    /**
     * Read lazily on first access; requireNotNull throws IllegalArgumentException with the key as
     * message when the arguments hold no User under that key.
     */
    private val user by lazy {
        requireNotNull(arguments?.get(EXTRA_USER) as? User) { EXTRA_USER }
    }

    @Inject
    lateinit var searchFiltersFactory: SearchFiltersFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_user_profile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before searchFiltersFactory is read below, or the lateinit field throws
        // UninitializedPropertyAccessException.
        LanviriaApp.get().inject(this)
        super.onViewCreated(view, savedInstanceState)

        val username = user.key.name();

        val filters = searchFiltersFactory.create(username)
        val fragment = SearchFragment.newInstance(filters, SearchConfig.Presets.DEFAULT)

        binding.txtMoreFromSeller.text = getString(R.string.label_more_from_seller, user.userName)
        binding.txtMoreFromSeller.setVisibility(View.VISIBLE)
        // Using the child manager ties the search fragment's lifecycle to this fragment.
        val fm: FragmentManager = getChildFragmentManager()
        fm.beginTransaction()
            .add(binding.containerListings.getId(), fragment, null)
            .commit()
    }

    companion object {

        private const val EXTRA_USER = "extra_user"
    }
}
