/*
 * Posts the app's stored notifications as system notifications and handles the taps and dismissals
 * that come back from them. When the database changes, Trigger waits for one quiet second under a
 * wake lock and then starts the service. Each start id is pushed into a stream that loads the
 * user's notification rows off the main thread. Read or dismissed rows are cancelled, and each
 * remaining row gets a notification built with its images. Receiver marks rows as read or hidden
 * through the repository when the user taps or swipes the notification.
 */
package lanviria.notifications;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mypopsy.android.R;

import java.net.URI;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lanviria.app.App;
import lanviria.app.Service;
import lanviria.app.WakefullService;
import lanviria.database.NotificationDBO;
import lanviria.database.NotificationDao;
import lanviria.database.NotificationRepository;
import lanviria.models.Key;
import lanviria.models.core.User;
import lanviria.session.SessionManager;
import lanviria.util.ViewUtils;
import lanviria.util.rxjava.DaoObservable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import static java.lang.String.format;

/**
 * Each start runs one pass over the database, and the service stops itself once the newest pass
 * has finished.
 */
public class NotificationService extends WakefullService {
    /**
     * Carries start ids from onStartWakefullCommand into the pipeline built in onCreate, so it
     * must be subscribed before the first command arrives.
     */
    private final PublishSubject<Integer> subject = PublishSubject.create();

    @Inject
    NotificationDao dao;

    @Inject
    SessionManager sessionManager;

    @Inject
    NotificationRepository repository;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection has to come before the stream is built, because the filter and
        // getNotifications read repository, dao and sessionManager.
        App.get(App.getContext()).component().inject(this);

        final NotificationManagerCompat nm = NotificationManagerCompat.from(this);

        // Each start id maps to exactly one value, either the same id or the fallback id, so
        // stopSelf is called once per start. stopSelf(int) only stops the service when that id is
        // the latest one, so a pass that finishes early cannot stop a newer pass.
        subject.asObservable()
                .flatMap(startId -> getNotifications()
                        .flatMap(dboList -> Observable.from(dboList)
                                .filter(dbo -> {
                                    // Read or dismissed rows are removed from the tray and reset
                                    // through setVisibility, with the same arguments the Receiver
                                    // uses, instead of being posted again.
                                    if (dbo.isDismissed() || dbo.isRead()) {
                                        // The notification id is the row id cast to int here and
                                        // in notify, so cancel and repost always refer to the same
                                        // tray entry.
                                        nm.cancel((int) dbo.id());
                                        repository.setVisibility(dbo.id(), 0, Integer.MIN_VALUE);
                                        return false;
                                    }
                                    return true;
                                })
                                .flatMap(dbo -> createNotification(dbo).doOnNext(n -> nm.notify((int) dbo.id(), n)))
                        ).toList()
                        .map(lst -> startId) // Map to startId because we need to call stopSelf(id)
                        .defaultIfEmpty(startId) // again, in case the above returns no notification
                        .onErrorReturn(t -> {
                            // A failed query or build still hands the id back to stopSelf.
                            Log.w(NotificationService.class.getName(), "Could not repost notifications", t);
                            return startId;
                        })
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::stopSelf);
    }

    @Override
    protected int onStartWakefullCommand(Intent intent, int flags, int startId) {
        // Work is handed to the stream rather than done here, so this method returns at once and
        // the pass runs on the io scheduler.
        subject.onNext(startId);
        // START_STICKY asks the system to recreate the service if it is killed while still
        // running.
        return START_STICKY;
    }

    private Observable<List<NotificationDBO>> getNotifications() {
        // With no signed-in user, the key is null and is passed on as null, so the use case
        // decides what a missing user returns.
        @Nullable User user = sessionManager.getActiveSession().getUser();
        @Nullable Key key = (user != null) ? user.key() : null;
        return new GetSystemNotificationsUsecase(dao).get(key).subscribeOn(Schedulers.io());
    }

    private Observable<Notification> createNotification(NotificationDBO dbo) {
        final URI icon = dbo.image();
        final URI bigIcon = dbo.bigImage();
        // With no small image, the big image is used as the large icon, without a circle crop. For
        // example, with image null and bigImage set, the large icon is the big picture
        // center-cropped to a 64dp square.
        final Observable<Bitmap> iconBitmap = iconOf(icon != null ? icon : bigIcon, icon != null)
                .onErrorReturn(t -> null);
        final Observable<Bitmap> bigIconBitmap = bigImageOf(bigIcon)
                .onErrorReturn(t -> null);

        // Both inputs emit exactly one value, possibly null after a failed load, so zip always
        // builds one notification per row. A failed image leaves the notification without that
        // picture and does not drop it.
        return Observable.zip(iconBitmap, bigIconBitmap, (image, bigImage) -> {
            // Request Code used for pending intents
            final int reqIdView = format("view-%s", dbo.id()).hashCode();
            final int reqIdClick = format("click-%s", dbo.id()).hashCode();
            final int reqIdDelete = format("delete-%s", dbo.id()).hashCode();

            final PendingIntent deleteIntent = PendingIntent.getBroadcast(this, reqIdDelete,
                    getBroadcast(dbo).setAction(Receiver.ACTION_DISMISS),
                    PendingIntent.FLAG_UPDATE_CURRENT);

            // Title and content may contain HTML markup, which is rendered as styled text.
            final Spanned title = Html.fromHtml(dbo.title());
            final Spanned text = Html.fromHtml(dbo.content());

            final NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")
                    .setContentTitle(title)
                    .setContentText(text)
                    .setWhen(dbo.created().getTime())
                    .setColor(ContextCompat.getColor(this, R.color.primary))
                    .setSmallIcon(R.drawable.ic_outline_tag)
                    .setDeleteIntent(deleteIntent)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true)
                    .setAutoCancel(true)
                    .setLargeIcon(image)
                    .setDefaults(Notification.DEFAULT_ALL);
            // The expanded big-picture layout is only used when a big image actually loaded.
            if (bigImage != null) {
                final NotificationCompat.BigPictureStyle bigStyle = new NotificationCompat.BigPictureStyle(builder)
                        .bigPicture(bigImage)
                        .setBigContentTitle(title)
                        .setSummaryText(text);
                // Set big large icon only if it was created from image
                // because otherwise it would show the bigImage as a larger icon
                if (dbo.image() == null) {
                    bigStyle.bigLargeIcon(null);
                }
                builder.setStyle(bigStyle);
            }

            final URI uri = dbo.uri();
            PendingIntent pendingIntent = null;
            // NOTE: there's a disparity between Notification intent and BroadcastReceiver intent
            if (uri != null) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString()));
                pendingIntent = PendingIntent.getActivity(this, reqIdClick, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            }

            // A tap always goes through Receiver, so the row can be marked read. The optional view
            // intent rides along as an extra, and Receiver fires it.
            final Intent receiver = getBroadcast(dbo)
                    .setAction(Receiver.ACTION_CLICK)
                    .putExtra(Receiver.VIEW_INTENT, pendingIntent);

            pendingIntent = PendingIntent.getBroadcast(this, reqIdView,
                    receiver, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentIntent(pendingIntent);

            return builder.build();

        });
    }

    /**
     * Builds the base intent for Receiver, carrying the row id and group that onReceive uses to
     * pick the rows to update.
     */
    private Intent getBroadcast(NotificationDBO dbo) {
        final Intent intent = new Intent(this, Receiver.class);
        intent.putExtra(Receiver.ID, dbo.id());
        intent.putExtra(Receiver.GROUP, dbo.group());
        return intent;
    }

    private Observable<Bitmap> iconOf(final URI icon, final boolean circleCrop) {
        // Emits a single null rather than completing empty, so the zip in createNotification still
        // fires.
        if (icon == null) return Observable.just(null);
        return Observable.fromCallable(() -> {
            RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(icon.toString());
            RequestOptions opt = new RequestOptions().centerCrop();
            if (circleCrop) opt.circleCrop();
            // submit(...).get() blocks until Glide has the bitmap. This is done inside
            // fromCallable, so it runs on whatever thread subscribes, and a load failure becomes
            // an error that the caller turns into null.
            return requestBuilder.apply(opt).submit(ICON_SIZE, ICON_SIZE).get();
        });
    }

    /**
     * Loads a center-cropped 2:1 bitmap, 200dp wide and 100dp high, for the expanded picture
     * style.
     */
    private Observable<Bitmap> bigImageOf(final URI icon) {
        if (icon == null) return Observable.just(null);
        return Observable.fromCallable(() -> Glide.with(this).asBitmap().load(icon.toString())
                .apply(new RequestOptions().centerCrop())
                .submit(BIG_IMAGE_SIZE, BIG_IMAGE_SIZE / 2).get());
    }

    /**
     * Starts the service while holding a wake lock, as WakefullService handles it, so the device
     * stays awake until the command runs.
     */
    public static void start(final Context context) {
        startWakefulService(context, new Intent(context, NotificationService.class));
    }

    /**
     * Triggers a new {@link NotificationService} when the database changes.
     * It holds a wake lock until the service has been started.
     */
    public static class Trigger implements Service {

        /**
         * This lock is not reference counted, so any number of acquires are undone by one release,
         * and lock() makes repeated calls harmless.
         */
        private final PowerManager.WakeLock lock;

        Trigger(final Application context, final NotificationDao dao) {
            App.get(App.getContext()).component().inject(this);

            final NotificationManagerCompat nm = NotificationManagerCompat.from(context);
            final PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            this.lock = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getName());
            this.lock.setReferenceCounted(false);
            // Each DAO change event is dropped while notifications are disabled. Otherwise it
            // acquires the lock at once, and debounce lets only the last event of a burst through
            // after one quiet second, starting the service once per burst.
            DaoObservable.create(dao)
                    .filter(t -> nm.areNotificationsEnabled())
                    .doOnNext(t -> lock(true)) // Hold the wakeLock while we're waiting for debounce to end
                    .debounce(1, TimeUnit.SECONDS)
                    .subscribe(
                            result -> {
                                NotificationService.start(context);
                                // The lock is released only after start has taken its own wake
                                // lock, so the device cannot sleep in between.
                                lock(false); // Release wakeLock because startWakefullService will acquire it again
                            });
        }

        /**
         * Synchronized because acquire runs on the thread that emits DAO changes, while release
         * runs on the thread that debounce delivers on.
         */
        synchronized void lock(final boolean lock) {
            if (lock) {
                if (!this.lock.isHeld()) this.lock.acquire();
            } else {
                if (this.lock.isHeld()) this.lock.release();
            }
        }
    }

    /**
     * Handles notification click and dismiss events
     */
    public static class Receiver extends BroadcastReceiver {
        static final String ID = "id";
        static final String GROUP = "group";
        // Dismiss action
        static final String ACTION_DISMISS = "action_dismiss";
        // Click action
        static final String ACTION_CLICK = "action_click";
        static final String VIEW_INTENT = "view_intent";

        @Inject
        NotificationRepository notificationRepository;

        public Receiver() {
            App.get(App.getContext()).component().inject(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing id reads as -1, and the id > 0 checks below skip it.
            final long id = intent.getLongExtra(Receiver.ID, -1);
            final String group = intent.getStringExtra(Receiver.GROUP);

            final String action = intent.getAction();
            if (ACTION_CLICK.equals(action)) {
                final PendingIntent viewIntent = intent.getParcelableExtra(VIEW_INTENT);
                // The view intent is fired first, before the repository updates, so the target
                // opens even if they are slow.
                if (viewIntent != null) send(viewIntent);

                if (group != null) notificationRepository.setVisibility(group, 0, Integer.MIN_VALUE);

                // Marks read only the tapped row, while the group reset above applies to every row
                // in that group.
                if (id > 0) notificationRepository.read(id);
            } else if (ACTION_DISMISS.equals(action)) {
                // For a dismissal, the group takes priority. The single row is updated only when
                // the notification has no group.
                if (group != null) {
                    notificationRepository.setVisibility(group, 0, Integer.MIN_VALUE);
                } else if (id > 0) {
                    notificationRepository.setVisibility(id, 0, Integer.MIN_VALUE);
                }
            }
        }

        private void send(PendingIntent pi) {
            try {
                // A cancelled PendingIntent is only logged, so a stale link does not stop the read
                // bookkeeping in onReceive.
                pi.send();
            } catch (PendingIntent.CanceledException e) {
                Log.w(getClass().getName(), e.getMessage(), e);
            }
        }
    }

    /**
     * Pixel sizes come from density-independent values, so images keep the same physical size on
     * screens of any density.
     */
    private static final int ICON_SIZE = ViewUtils.dpToPx(64);
    private static final int BIG_IMAGE_SIZE = ViewUtils.dpToPx(200);
}
