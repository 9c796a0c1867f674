package lanviria.app;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;
import android.util.SparseArray;

/**
 * Holds its own partial wake lock from onCreate to onDestroy. After each start command it releases
 * the lock that startWakefulService took for that intent.
 */
public abstract class WakefullService extends android.app.Service {

    private static final String EXTRA_WAKE_LOCK_ID = "com.mypopsy.android.content.wakelockid";

    private volatile PowerManager.WakeLock lock;

    @Override
    public void onCreate() {
        super.onCreate();
        final PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is tagged with the concrete subclass name, so held locks can be told apart.
        lock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
        lock.acquire();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only while the lock is held, so a lock that is no longer held is never released
        // again.
        if (lock.isHeld()) {
            lock.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The finally block releases the start lock even if the handler throws.
        try {
            return onStartWakefullCommand(intent, flags, startId);
        } finally {
            completeWakefulIntent(intent);
        }
    }

    /**
     * Handles a start command; the wake lock taken for the intent is released once it returns.
     *
     * @see #completeWakefulIntent(Intent)
     */
    protected abstract int onStartWakefullCommand(Intent intent, int flags, int startId);

    /**
     * Keep the device awake as long as the given intent is being handled.
     * See {@link PowerManager.WakeLock#acquire(long)
     * PowerManager.WakeLock.acquire(long)} for more information.  This
     * will acquire a partial wake lock on your behalf, which is released by
     * {@link #completeWakefulIntent(Intent)} or after a minute at the latest.
     *
     * @param context The Context in which to operate.
     * @param intent  The Intent that will be sent to {@link android.content.Context#startService Context.startService()}.
     */
    public static ComponentName startWakefulService(Context context, Intent intent) {
        // Id allocation, the start and the lock registration happen under one monitor. This keeps
        // completeWakefulIntent from looking up an id before its lock is stored.
        synchronized (mActiveWakeLocks) {
            final int id = getNextId();
            intent.putExtra(EXTRA_WAKE_LOCK_ID, id);
            final ComponentName comp = context.startService(intent);
            // No lock is taken if the service could not be started, and the allocated id goes
            // unused.
            if (comp == null) {
                return null;
            }
            lock(context, id, comp.flattenToShortString());
            return comp;
        }
    }

    private static final SparseArray<PowerManager.WakeLock> mActiveWakeLocks
            = new SparseArray<PowerManager.WakeLock>();
    private static int mNextId = 1;

    /**
     * Ids start at 1 and wrap back to 1 after Integer.MAX_VALUE, never reaching 0, which
     * completeWakefulIntent treats as "no lock". The caller must hold mActiveWakeLocks.
     */
    private static int getNextId() {
        final int id = mNextId;
        mNextId++;
        if (mNextId <= 0) {
            mNextId = 1;
        }
        return id;
    }

    private static void lock(Context context, int id, String name) {
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "wake:" + name);
        // Not reference counted, so a single release frees the lock.
        wl.setReferenceCounted(false);
        // Times out after 60 * 1000 = 60000 ms, so a start that is never completed keeps the
        // device awake for one minute at most.
        wl.acquire(60 * 1000);
        mActiveWakeLocks.put(id, wl);
    }

    /**
     * Finish the execution from a previous {@link #startWakefulService(android.content.Context,
     * android.content.Intent)}.  Any wake lock that was being held will now be released.
     */
    static boolean completeWakefulIntent(Intent intent) {
        if (intent != null) {
            final int id = intent.getIntExtra(EXTRA_WAKE_LOCK_ID, 0);
            if (id != 0) {
                // Removing the id stops a reused intent from releasing the same lock twice.
                intent.removeExtra(EXTRA_WAKE_LOCK_ID);
                synchronized (mActiveWakeLocks) {
                    final PowerManager.WakeLock wl = mActiveWakeLocks.get(id);
                    if (wl != null) {
                        wl.release();
                        mActiveWakeLocks.remove(id);
                    } else {
                        // We already released this wake lock, so what is going on?
                        // If this happens, something is wrong; log a message.
                        Log.w(WakefullService.class.getSimpleName(), "No active wake lock id #" + id);
                    }
                }
                return true;
            }
        }
        // False for a null intent, or for one carrying no lock id from startWakefulService.
        return false;
    }

    protected final String TAG = getClass().getSimpleName();
}
