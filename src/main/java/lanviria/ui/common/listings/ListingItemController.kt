/*
 * Contract for listing item actions: reading and toggling favorite state, and sending a message
 * about a listing. Each action takes a view callback, and extending LifecycleObserver lets
 * implementations react to lifecycle events.
 */
package lanviria.ui.common.listings

import android.content.Context
import androidx.lifecycle.LifecycleObserver
import lanviria.ui.listing.ListingInfoProvider
import lanviria.utils.LoginActionDispatcher

interface ListingItemController : LifecycleObserver {

    fun addLoginActionDispatcher(dispatcher: LoginActionDispatcher)

    fun isFavorite(listing: ListingInfoProvider): Boolean

    fun setFavorite(listing: ListingInfoProvider, favorite: Boolean, viewCallback: () -> Unit)

    fun sendMessage(context: Context, listing: ListingInfoProvider, viewCallback: () -> Unit)
}
