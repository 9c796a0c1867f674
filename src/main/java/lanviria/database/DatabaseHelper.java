/*
 * Owns the SQLite schema in app.db for the FavorisDBO, AnnonceDBO, NotificationDBO and CategoryDBO
 * tables. onCreate creates any missing table and schedules a full sync. onUpgrade drops tables
 * according to the stored version and then calls onCreate, so every upgrade recreates what it
 * dropped and also schedules a sync. clearDatabase empties the same four tables and keeps their
 * schema.
 */
package lanviria.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.jobv2.LanviriaJobCreator;
import lanviria.logging.Logger;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    @Inject Logger logger;
    static final String DATABASE_NAME = "app.db";
    /**
     * Raising this makes the platform helper call onUpgrade with the stored version as oldVersion,
     * so the switch there must handle the previous value.
     */
    private static final int DATABASE_VERSION = 15;
    private final String tag = this.getClass().getSimpleName();

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Injects logger during construction, so it is already set when onUpgrade logs through it.
        App.get(App.getContext()).component().inject(this);
    }

    /**
     * Get the helper, possibly constructing it if necessary. For each call to this method, there should be 1 and only 1 call to
     * {@link OpenHelperManager#releaseHelper()}.
     */
    public static DatabaseHelper getHelper() {
        return OpenHelperManager.getHelper(App.getContext(), DatabaseHelper.class);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists leaves existing tables alone, which is what lets onUpgrade
            // call this after dropping only some tables.
            TableUtils.createTableIfNotExists(connectionSource, FavorisDBO.class);
            TableUtils.createTableIfNotExists(connectionSource, AnnonceDBO.class);
            TableUtils.createTableIfNotExists(connectionSource, NotificationDBO.class);
            TableUtils.createTableIfNotExists(connectionSource, CategoryDBO.class);
            // schedule a full sync
            LanviriaJobCreator.scheduleFullSync();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    public void clearDatabase() {
        try {
            // Deletes rows only: tables stay in place, and unlike onCreate no sync is scheduled.
            TableUtils.clearTable(connectionSource, FavorisDBO.class);
            TableUtils.clearTable(connectionSource, AnnonceDBO.class);
            TableUtils.clearTable(connectionSource, NotificationDBO.class);
            TableUtils.clearTable(connectionSource, CategoryDBO.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        logger.info(tag, "onUpgrade: " + oldVersion + "->" + newVersion);
        // drop the tables that are outdated for the old version
        switch (oldVersion) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                dropTable(connectionSource, FavorisDBO.class);
                dropTable(connectionSource, AnnonceDBO.class);
                dropTable(connectionSource, CategoryDBO.class);
            case 10:
            case 11:
                dropTable(connectionSource, NotificationDBO.class);
                break;
            case 12:
                dropTable(connectionSource, CategoryDBO.class);
                break;
            default:
                break;
        }
        // Runs for every old version, recreating any dropped table and scheduling a full sync.
        onCreate(database, connectionSource);
    }

    private static void dropTable(ConnectionSource connectionSource, Class<?> clazz) {
        try {
            // ignoreErrors is true, and any Throwable is logged and swallowed, so one failed drop
            // does not stop the remaining drops or onCreate.
            TableUtils.dropTable(connectionSource, clazz, true);
        } catch (Throwable e) { //NOSONAR
            Log.e(DATABASE_NAME, "dropTable", e);
        }
    }


}
