/*
 * Groups the listing repository, a session provider, the sync scheduler and the analytics tracker
 * into one object that UpdateListingAction reads all four from.
 */
package app.listing.post

import app.auth.Session
import analytics.AnalyticsTracker
import app.sync2.SyncScheduler
import lanviria.listing.data.ListingRepository
import javax.inject.Provider

class ListingUsecaseDependencies(
    val listingRepository: ListingRepository,
    val currentSession: Provider<Session>,
    val syncScheduler: SyncScheduler,
    val analytics: AnalyticsTracker
)
