/*
 * Searches for listings matching a given listing's name and, if any remain after filtering, opens
 * RelatedListingsActivity with them. Callers use start, which puts the id and name into the
 * intent. onCreate injects dependencies before onHandleIntent reads the extras and either reports
 * a missing extra or runs the search. The search blocks the service's worker thread until up to
 * four results are collected. Any failure is reported silently and ends the work.
 */
package lanviria.ui.related

import android.app.IntentService
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.app.App
import lanviria.backend.ApiService
import lanviria.backend.SearchQuery
import lanviria.logging.Logger
import lanviria.models.Key
import lanviria.models.core.Annonce

class RelatedListingsIntentService : IntentService(RelatedListingsIntentService::class.java.simpleName) {

    @Inject lateinit var logger: Logger
    @Inject lateinit var errorReporter: ErrorReporter
    @Inject lateinit var apiProvider: Provider<ApiService>

    override fun onCreate() {
        super.onCreate()
        App.get(this).component().inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        val id = intent?.getStringExtra(EXTRA_LISTING_ID)
        val name = intent?.getStringExtra(EXTRA_LISTING_NAME)
        // If either extra is absent, nothing is searched and only a silent error is reported.
        if (id == null || name == null)
            errorReporter.handleSilentException(TAG, IllegalArgumentException("No arguments passed"))
        else
            getRelatedListings(id, name)
    }

    private fun getRelatedListings(id: String, name: String) {
        // This is null when no user is signed in; the second filter then also drops listings whose
        // owner key is null.
        val userKey = apiProvider.get().session().user?.key()
        // Skip the listing itself and listings owned by the current user
        val related = try {
            // For example, one page of at most 8 results is fetched. If 5 of them are the listing
            // itself or the user's own, only 3 remain, so fewer than 4 can be returned.
            apiProvider.get()
                .search(name.toSearchQuery(), PAGE_FROM_BEGINNING, PAGE_SIZE)
                .flatMapIterable { it.results.toList() }
                .filter { id.toAnnonceKey() != it?.key() }
                .filter { userKey != it?.user()?.key() }
                .take(NUMBER_OF_RELATED_LISTINGS)
                .toList()
                .toBlocking()
                .first()
        } catch (e: Exception) {
            // Any exception from the request or the blocking wait is reported, and no activity is
            // opened.
            errorReporter.handleSilentException(TAG, e)
            return
        }

        // An empty result only logs; it does not open an empty screen.
        if (related.isNotEmpty())
            openRelatedListingsActivity(related)
        else
            logger.info(TAG, "No related listings for $name")
    }

    private fun openRelatedListingsActivity(listings: List<Annonce>) {
        logger.info(TAG, "openRelatedListingsActivity")
        RelatedListingsActivity.startActivity(this, listings as ArrayList)
    }

    private fun String.toSearchQuery() = SearchQuery().text(this)

    private fun String.toAnnonceKey() = Key<Annonce>(this)

    companion object {
        private const val TAG = "RelatedListingsIntentService"
        private const val EXTRA_LISTING_ID = "EXTRA_LISTING_ID"
        private const val EXTRA_LISTING_NAME = "EXTRA_LISTING_NAME"
        // At most 4 listings are kept out of the PAGE_SIZE results of the first page.
        private const val NUMBER_OF_RELATED_LISTINGS = 4
        private const val PAGE_FROM_BEGINNING = 0
        private const val PAGE_SIZE = 8

        @JvmStatic
        fun start(context: Context, listingId: String, listingName: String): Any? {
            val intent = Intent(context, RelatedListingsIntentService::class.java)
            intent.putExtra(EXTRA_LISTING_ID, listingId)
            intent.putExtra(EXTRA_LISTING_NAME, listingName)
            return context.startService(intent)
        }
    }
}
