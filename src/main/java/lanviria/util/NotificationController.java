/*
 * Posts a system notification for each ad announced on the bus through OnAnnonceInserted. For each
 * event the ad's first image is loaded as a bitmap, then a notification is built with a tap action
 * that opens the ad and two share actions, and it is posted under an ID derived from the ad key.
 * The constructor sets up the whole pipeline, so creating the instance is what starts it.
 */
package lanviria.util;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;

import com.bumptech.glide.Glide;
import com.mypopsy.android.R;

import lanviria.AnnonceActivity;
import lanviria.MainActivity;
import lanviria.analytics.ErrorReporter;
import lanviria.app.Service;
import lanviria.bus.OnAnnonceInserted;
import lanviria.bus.RxBus;
import lanviria.models.core.Annonce;
import lanviria.util.rxjava.GlideObservable;

import rx.android.schedulers.AndroidSchedulers;

public class NotificationController implements Service {

  /**
   * Computed once at class load: the image is requested as a 256dp square converted to pixels.
   */
  private static final int DIMENSION = ViewUtils.dpToPx(256);

  private Application mContext;

  NotificationController(Application app, RxBus bus, ErrorReporter errorReporter) {
    mContext = app;

    NotificationManagerCompat nm = NotificationManagerCompat.from(app);

    // Steps after observeOn run on the main thread. Image-load failures become a null bitmap, so
    // the ad still gets a plain notification. Using the key hash as the ID means a second event
    // for the same ad replaces its notification instead of adding another.
    bus.get(OnAnnonceInserted.class)
        .map(ev -> ev.annonce)
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(annonce -> GlideObservable.create(Glide.with(app).asBitmap().load(annonce.image(0).filename()), DIMENSION, DIMENSION)
            .onErrorReturn(t -> null)
            .map(bmp -> new Pair<>(annonce.key().hashCode(), getNotification(annonce, bmp))))
        .subscribe(p -> nm.notify(p.first, p.second), errorReporter::handleSilentException);
  }

  private Notification getNotification(Annonce annonce, Bitmap resource) {
    Intent annonceIntent = AnnonceActivity.getIntent(mContext, annonce);
    // Request code from the ad key with FLAG_UPDATE_CURRENT means a matching pending intent keeps its identity
    // but takes these extras.
    PendingIntent contentAnnoncePi = PendingIntent.getActivity(mContext, annonce.key().hashCode(), annonceIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    Intent facebookIntent = new Intent(mContext, MainActivity.class)
        .setAction("action_share_not_fb")
        .putExtra("extra_fb_annone", annonce);

    // PendingIntent matching ignores extras, so with FLAG_UPDATE_CURRENT an earlier share intent
    // with the same key hash and action is updated with this ad instead of being duplicated.
    PendingIntent actionShareFbPi = PendingIntent.getActivity(mContext, annonce.key().hashCode(), facebookIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    PendingIntent actionShareSystemPi = PendingIntent.getActivity(mContext, annonce.key().hashCode(), ShareUtils.systemIntent(mContext, annonce), PendingIntent.FLAG_UPDATE_CURRENT);

    NotificationCompat.Action fbAction = new NotificationCompat.Action.Builder(R.drawable.ic_not_fb,  mContext.getString(R.string.not_action_facebook), actionShareFbPi).build();
    NotificationCompat.Action shareAction = new NotificationCompat.Action.Builder(R.drawable.ic_share_dark,  mContext.getString(R.string.not_action_share), actionShareSystemPi).build();

    String notificationTitle = mContext.getString(R.string.not_title_item_sold);

    NotificationCompat.Builder notBuilder;
    // "default" is the channel ID used on Android 8 and later; the large icon is always the
    // launcher icon, and the ad image only appears through the expanded style below.
    notBuilder = new NotificationCompat.Builder(mContext, "default")
        .setContentTitle(notificationTitle)
        .setContentText(annonce.title())
        .setSmallIcon(R.drawable.ic_not_smallicon)
        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher))
        .setColor(ContextCompat.getColor(mContext, R.color.primary))
        .setContentIntent(contentAnnoncePi)
        .setAutoCancel(true)
        .addAction(fbAction)
        .addAction(shareAction);

    // Below Lollipop the builder keeps its default priority and sets no vibration pattern.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      notBuilder.setPriority(Notification.PRIORITY_MAX);
      notBuilder.setVibrate(new long[0]);
    }

    // With no bitmap the standard layout stays; with one, the expanded view shows the picture,
    // repeats the title and uses the ad title as summary.
    if (resource != null) {
      NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle(notBuilder)
          .bigPicture(resource)
          .setBigContentTitle(notificationTitle)
          .setSummaryText(annonce.title());
      notBuilder.setStyle(bigPictureStyle);
    }

    return notBuilder.build();
  }
}
