/*
 * A sticky, wakeful Android service that asks the injected JobCoordinator to update on every start
 * command. A process-wide EventBus carries shutdown requests, so the static stop() can end the
 * running instance. start(context, when) sets a wake-up alarm whose broadcast reaches
 * AlarmReceiver. That receiver starts the service if a network is connected, and otherwise enables
 * ConnectivityReceiver. ConnectivityReceiver disables itself and starts the service on the first
 * connectivity change that finds a network.
 */
package lanviria.job;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import lanviria.app.App;
import lanviria.app.WakefullService;
import lanviria.util.PackageUtils;

public class JobService extends WakefullService {

  /**
   * A private bus instance, so OnShutdownRequest only reaches JobService instances registered on
   * it.
   */
  private static final EventBus bus = new EventBus();

  @Inject JobCoordinator mJobCoordinator;
  /**
   * Volatile because it is written on the start-command path and read in onEvent, which runs on
   * the thread that called stop().
   */
  private volatile int mLatestStartId;

  @Override
  public void onCreate() {
    super.onCreate();
    // Injection must happen before any start command arrives, because onStartWakefullCommand
    // dereferences mJobCoordinator.
    App.get(App.getContext()).component().inject(this);
    bus.register(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    bus.unregister(this);
  }

  @Override
  protected int onStartWakefullCommand(final Intent intent, final int flags, final int startId) {

    mJobCoordinator.update();

    // stopSelf(int) only stops the service when the id matches the most recent start, so the
    // latest id is kept for shutdown.
    mLatestStartId = startId;
    // START_STICKY asks the system to recreate the service if its process is killed while it is
    // started.
    return START_STICKY;
  }

  @Subscribe(threadMode = ThreadMode.POSTING)
  public void onEvent(final OnShutdownRequest event) {
    stopSelf(mLatestStartId);
  }

  static void start(final Context context) {
    startWakefulService(context, new Intent(context, JobService.class));
  }

  static void stop() {
    bus.post(new OnShutdownRequest());
  }

  public static void start(final Context context, final Date when) {

    final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

    final Intent intent = new Intent()
            .setClass(context, JobService.AlarmReceiver.class);

    // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call
    // replaces the earlier alarm instead of adding another.
    final PendingIntent operation = PendingIntent.getBroadcast(context, 1337, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    // RTC_WAKEUP takes wall-clock milliseconds from the Date and wakes the device when the alarm
    // fires.
    alarms.set(AlarmManager.RTC_WAKEUP, when.getTime(), operation);
  }

  public static class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = AlarmReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {
      final boolean networkAvailable = ConnectivityReceiver.isNetworkAvailable(context);
      // Without a network the job waits: the connectivity receiver is switched on to start the
      // service later.
      if (networkAvailable) JobService.start(context);
      else ConnectivityReceiver.enable(context, true);
    }
  }

  public static class ConnectivityReceiver extends BroadcastReceiver {

    private static final String TAG = ConnectivityReceiver.class.getSimpleName();

    @Override
    public void onReceive(final Context context, final Intent intent) {

      final boolean networkAvailable = isNetworkAvailable(context);

      // The receiver is disabled before starting the service, so later connectivity changes do not
      // trigger further starts.
      if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && networkAvailable) {
        // disable receiver
        enable(context, false);
        // start the job service
        JobService.start(context);
      }
    }

    public static void enable(final Context context, final boolean enable) {
      PackageUtils.enableComponent(context, ConnectivityReceiver.class, enable);
    }

    static boolean isNetworkAvailable(final Context context) {
      final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
      final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
      // A null active network counts as no network.
      return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
  }

  /**
   * Marker event carrying no data; receiving it stops the service.
   */
  public static class OnShutdownRequest {
  }
}
