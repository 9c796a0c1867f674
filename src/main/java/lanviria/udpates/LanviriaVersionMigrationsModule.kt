/*
 * Builds each version-upgrade step as a PopsyMigration from the dependencies passed in, with one
 * function per step and a new instance made on every call. Several steps share an implementation.
 * Two return a ClearPreferencesMigration built from a context, and four return a
 * ClearDatabasesMigration built from the same three arguments, so those functions differ only in
 * their names. No state is kept between calls.
 */
package lanviria.udpates

import analytics.CrashReporter
import android.content.Context
import app.auth.Session
import database.DatabaseHolder
import inject.Provider
import migrations.ClearDatabasesMigration
import migrations.ClearPreferencesMigration
import migrations.DatabaseNameChangeMigration
import migrations.PopsyMigration
import migrations.SyncDeviceMigration
import migrations.SyncFrameworkReplacementMigration
import app.sync2.SyncScheduler

object LanviriaVersionMigrationsModule {

  fun provideCleanDeliveryPreferencesMigration(appContext: Context): PopsyMigration {
    return ClearPreferencesMigration(appContext)
  }

  fun provideClearSavedAddressMigration(context: Context): PopsyMigration {
    return ClearPreferencesMigration(context)
  }

  fun provideConversationsDeliveriesSchemaChangeMigration(
    syncScheduler: SyncScheduler,
    clearDatabasesUsecase: DatabaseHolder,
    errorReporter: CrashReporter
  ): PopsyMigration {
    // The constructor takes the database holder first, then the scheduler, then the reporter,
    // which is not the order of this function's parameters. Keep that order if the parameters are
    // reordered.
    return ClearDatabasesMigration(clearDatabasesUsecase, syncScheduler, errorReporter)
  }

  fun provideDatabaseNameChangeMigration(appContext: Context, syncScheduler: SyncScheduler): PopsyMigration {
    return DatabaseNameChangeMigration(appContext, syncScheduler)
  }

  fun provideFullSyncMigration(
    syncScheduler: SyncScheduler, clearDatabasesUsecase: DatabaseHolder, errorReporter: CrashReporter
  ): PopsyMigration {
    return ClearDatabasesMigration(clearDatabasesUsecase, syncScheduler, errorReporter)
  }

  fun provideFullWorkManagerMigration(
    syncScheduler: SyncScheduler, clearDatabasesUsecase: DatabaseHolder, errorReporter: CrashReporter
  ): PopsyMigration {
    return ClearDatabasesMigration(clearDatabasesUsecase, syncScheduler, errorReporter)
  }

  fun provideNewListingDetailMigration(
    clearDatabasesUsecase: DatabaseHolder,
    syncScheduler: SyncScheduler,
    errorReporter: CrashReporter
  ): PopsyMigration {
    return ClearDatabasesMigration(clearDatabasesUsecase, syncScheduler, errorReporter)
  }

  fun provideSyncDeviceMigration(syncScheduler: SyncScheduler): PopsyMigration {
    return SyncDeviceMigration(syncScheduler)
  }

  fun provideSyncFrameworkReplacementMigration(
    currentSession: Provider<Session>, syncScheduler: SyncScheduler
  ): PopsyMigration {
    // The session is handed on as a Provider instead of being resolved here, so the migration
    // decides when to get it.
    return SyncFrameworkReplacementMigration(currentSession, syncScheduler)
  }
}
