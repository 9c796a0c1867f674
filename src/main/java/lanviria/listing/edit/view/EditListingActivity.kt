/*
 * Opens an editor for one listing, identified by a local id or a remote key, by hosting a single
 * EditListingFragment in the content container. The companion's start puts the identifier into
 * intent extras, and onCreate either turns those extras into fragment arguments on first creation
 * or finds the restored fragment after recreation. Category selection calls and back presses are
 * passed on to whichever fragment currentFragment holds.
 */
package lanviria.listing.edit.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.BaseActivity
import lanviria.util.OnDoubleBackHelper
import lanviria.app.LanviriaApp
import category.picker.CategorySelectable
import app.view.util.Condition
import lanviria.di.EditListingComponent

class EditListingActivity : BaseActivity(), CategorySelectable {

    private val leaveGuard by lazy { OnDoubleBackHelper(this, this) }

    lateinit var component: EditListingComponent

    var currentFragment: Fragment? = null

    override val categoryTitle: LiveData<String>
        get() = MutableLiveData()

    /**
     * Forwards to the hosted fragment, which must implement CategorySelectable or the cast throws
     * ClassCastException; close() below relies on the same cast.
     */
    override fun onCategorySelected(categoryKey: String) {
        (currentFragment as CategorySelectable).onCategorySelected(categoryKey)
    }

    override fun close() {
        (currentFragment as CategorySelectable).close()
    }

    override fun onBackPressed() {
        // A hosted fragment that implements Condition and whose test() returns true consumes the
        // press; a null fragment or one without Condition falls through to the leave check.
        if ((currentFragment as? Condition)?.test() == true) {
            return
        }

        if(!leaveGuard.canLeave()) return

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editListingComponent = LanviriaApp.component()
            .editListingComponent()
            .build()

        // Assigned on every onCreate, including after recreation, because a lateinit property
        // starts unset in each new instance.
        component = editListingComponent

        if (savedInstanceState == null) {

            var listingId: Long? = null
            var listingKey: String? = null

            // The local id wins: if start received both identifiers, only ARG_LISTING_ID reaches
            // the fragment, so id 42 plus a key gives arguments holding just 42.
            if (intent.hasExtra("EXTRA_LISTING_LOCAL_ID")) {
                listingId = intent.extras?.getLong("EXTRA_LISTING_LOCAL_ID")
            } else if (intent.hasExtra("EXTRA_LISTING_REMOTE_KEY")) {
                listingKey = intent.extras?.getString("EXTRA_LISTING_REMOTE_KEY")
            }

            val args = Bundle().apply {
                listingId?.let { putLong("ARG_LISTING_ID", it) }
                listingKey?.let { putString("ARG_LISTING_KEY", it) }
            }

            currentFragment = EditListingFragment().apply { arguments = args }
            supportFragmentManager.beginTransaction().add(android.R.id.content, requireNotNull(currentFragment)).commit()
        } else {
            // After recreation the fragment manager has already restored the fragment, so it is
            // looked up here instead of being added again, which would stack a second copy.
            currentFragment = supportFragmentManager.findFragmentById(android.R.id.content)
        }
    }

    companion object {
        fun start(context: Context, listingId: Long?, remoteKey: String? = null) {
            // At least one identifier is required, and passing two nulls throws
            // IllegalArgumentException.
            require(listingId != null || remoteKey != null)
            Intent(context, EditListingActivity::class.java).also { intent ->

                listingId?.let { intent.putExtra("EXTRA_LISTING_LOCAL_ID", it) }

                remoteKey?.let {
                    with(intent) {
                        putExtra("EXTRA_LISTING_REMOTE_KEY", it)
                    }
                }

                context.startActivity(intent)
            }
        }
    }
}
