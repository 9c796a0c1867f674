/*
 * Hosts one profile section in a single container. start() puts a UserSection into the intent, and
 * onCreate maps that value to an action-bar title and a fragment, then places the fragment in the
 * container. A home dependency component is built on every creation and kept in a public property.
 */
package lanviria.profile.myProfile.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity
import lanviria.di.HomeComponent
import section.UserSection
import app.ui.binding.ViewPair
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.conversation.view.ConversationsFragment
import lanviria.home.favorites.view.FavoritesFragment
import lanviria.home.listings.view.ListingsFragment
import lanviria.listing.usecase.ListingFilter

class UserSectionActivity : BaseActivity() {
    lateinit var homeComponent: HomeComponent

    private lateinit var binding: ViewPair
    private val extraOption by argument<UserSection>(EXTRA_OPTION)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        homeComponent = LanviriaApp.component.homeComponent().build()

        val frame = layoutInflater.inflate(R.layout.activity_user_profile_section, null, false)
        binding = ViewPair.bind(frame)
        setContentView(binding.frame)

        // Because when is used as an expression, it must cover every UserSection value; e.g.
        // DISABLED_LISTINGS gives the unpublished-listings title and a ListingsFragment filtered
        // to UNPUBLISHED.
        val (title, fragment) = when (extraOption) {
            UserSection.PUBLISHED_LISTINGS -> getString(R.string.filter_listings_published) to ListingsFragment.newInstance(ListingFilter.PUBLISHED)
            UserSection.DISABLED_LISTINGS -> getString(R.string.filter_listings_unpublished) to ListingsFragment.newInstance(ListingFilter.UNPUBLISHED)
            UserSection.CONVERSATIONS -> getString(R.string.title_conversations) to ConversationsFragment()
            UserSection.FAVORITES -> getString(R.string.title_favorites) to FavoritesFragment()
        }
        // If the activity has no action bar, the title is not set.
        supportActionBar?.title = title

        // replace, not add, so on recreation any fragment restored into the container is swapped
        // for the new one instead of stacking.
        supportFragmentManager.beginTransaction().apply {
            replace(binding.profileViewsContainer.id, fragment, null)
            commit()
        }
    }

    companion object {
        private const val EXTRA_OPTION = "extra_option"

        fun start(context: Context, option: UserSection) {
            val intent = Intent(context, UserSectionActivity::class.java)
            intent.putExtra(EXTRA_OPTION, option)
            context.startActivity(intent)
        }
    }
}
