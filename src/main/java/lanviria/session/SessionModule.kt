/*
 * Tells Dagger how to build the app's session objects and keeps each as a singleton.
 * provideSessionManager builds the single AuthRepository from its injected collaborators.
 * provideSession reads that repository's session, and provideUser in turn reads the user from that
 * session. So each value is taken once from the one before it and then cached, which means the
 * first injection fixes all three for the component's lifetime.
 */
package lanviria.session

import app.api.AuthApi
import app.auth.AuthRepository
import app.auth.Session
import javax.inject.Singleton
import app.events.BusHolder
import app.events.EventBusApi
import app.identity.DeviceIdStore
import app.presence.UserPresenceManager
import app.preferences.PreferencesProvider
import app.preferences.UserSession
import app.sync2.SyncScheduler
import analytics.AnalyticsTracker
import analytics.CrashReporter
import dagger.Module
import dagger.Provides
import database.DatabaseHolder
import lanviria.backend.model.User
import lanviria.priority.PriorityInfoUsecase

@Module
object SessionModule {

    @Provides
    @Singleton
    @JvmStatic
    fun provideSessionManager(
        factory: PreferencesProvider,
        lanviriaPreferences: UserSession,
        service: AuthApi,
        appEvents: BusHolder,
        bus: EventBusApi,
        errorReporter: CrashReporter,
        analytics: AnalyticsTracker,
        device: DeviceIdStore,
        priorityInfoUsecase: PriorityInfoUsecase,
        clearDatabaseUsecase: DatabaseHolder,
        syncScheduler: SyncScheduler,
        userPresenceManager: UserPresenceManager
    ): AuthRepository {
        // Arguments are positional, so their order must follow AuthRepository's constructor rather
        // than this method's parameter list; the database and priority arguments appear in a
        // different order here than in the parameters.
        return AuthRepository(
            factory,
            lanviriaPreferences,
            service,
            appEvents,
            bus,
            errorReporter,
            analytics,
            device,
            clearDatabaseUsecase,
            priorityInfoUsecase,
            syncScheduler,
            userPresenceManager
        )
    }

    /**
     * App-scoped, so the session read on first injection is kept for the scope's lifetime, and
     * later changes to the session are not seen through this binding.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideSession(sessionManager: AuthRepository): Session {
        return sessionManager.session
    }

    /**
     * Like the session binding, the user is resolved once and then cached, so a later login or
     * logout does not change the injected User.
     */
    @Provides
    @Singleton
    @JvmStatic
    fun provideUser(session: Session?): User? {
        // A null session gives a null User rather than an exception.
        return session?.user
    }
}
