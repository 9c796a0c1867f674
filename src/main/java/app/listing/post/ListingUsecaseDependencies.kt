package app.listing.post

import app.auth.Session
import analytics.AnalyticsTracker
import app.sync2.SyncScheduler
import lanviria.listing.data.ListingRepository
import provider.ValueProvider

/**
 * Collaborators shared by listing usecases; public so actions read them directly.
 */
class ListingUsecaseDependencies(
    val listingRepository: ListingRepository,
    val currentSession: ValueProvider<Session>,
    val syncScheduler: SyncScheduler,
    val analytics: AnalyticsTracker
)
