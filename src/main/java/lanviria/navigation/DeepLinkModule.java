/*
 * Turns matched deep links into Intents. Each static method gets the extras bundle, reads the
 * route values it needs and passes them to the target activity's getIntent. DeepLinkModuleLoader
 * reaches the handlers by method name. home also serves as the target of the PendingIntent that
 * login builds.
 */
package lanviria.navigation;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.airbnb.deeplinkdispatch.DeepLink;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import lanviria.AnnonceActivity;
import navigation.Intents;
import lanviria.LoginActivity;
import lanviria.MainActivity;
import lanviria.ResetPasswordActivity;
import lanviria.SearchActivity;
import lanviria.UserActivity;
import lanviria.backend.SearchQuery;
import lanviria.conversation.data.local.ConversationDbo;
import lanviria.conversation.view.ConversationActivity;
import lanviria.models.Key;
import lanviria.models.core.Annonce;
import lanviria.models.core.User;
import lanviria.ui.user.UserFragment;
import lanviria.util.Base63;

@SuppressWarnings("unused")
public final class DeepLinkModule {

  private static final Set<String> BLACKLIST =
      new HashSet<>(Arrays.asList("extra_launch_uri", "target_url"));

  @Keep
  public static Intent login(Context context, Bundle extras) {
    // Wraps the home Intent in a PendingIntent with a fresh request code, then copies every
    // incoming extra onto the login Intent.
    return LoginActivity.getIntent(context,
        PendingIntent.getActivity(context, Intents.nextRequestCode(), home(context), 0)).putExtras(extras);
  }

  @Keep
  public static Intent resetPassword(Context context, Bundle extras) {
    return ResetPasswordActivity.getIntent(context,
        extras.getString(DeepLink.URI),
        extras.getString("token", null));
  }

  @Keep
  public static Intent item(Context context, Bundle extras) {
    Uri uri = Uri.parse(extras.getString(DeepLink.URI));
    Key<Annonce> id;
    // A query id wins; otherwise the last path segment is used, and with no segment the key is
    // null.
    String queryParam = uri.getQueryParameter("id");
    if (queryParam != null) {
      id = new Key<>(queryParam);
    } else {
      String lastPathSegment = uri.getLastPathSegment();
      if (lastPathSegment != null) {
        int sep = lastPathSegment.lastIndexOf('-');
        // Only a '-' after the first character splits the segment. For red-bike-X, only X is
        // Base63-decoded and turned into lower-case hex. For -abc, sep is 0, so -abc becomes the
        // key unchanged.
        if (sep > 0) {
          id = new Key<>(Base63.decode(lastPathSegment.substring(sep + 1)).toString(16).toLowerCase(Locale.US));
        } else {
          id = new Key<>(lastPathSegment);
        }
      } else {
        id = null;
      }
    }
    return AnnonceActivity.getIntent(context, id);
  }

  @Keep
  @DeepLink({
      "app://lanviria",
      "lanviria://com.mypopsy.android",
      "app://com.mypopsy.android",
  })
  public static Intent home(Context context) {
    return MainActivity.getIntent(context);
  }

  @Keep
  public static Intent inbox(Context context, Bundle extras) {
    return ConversationActivity.getIntent(context,
        ConversationDbo.generateId(extras.getString("user", null), extras.getString("item", null)));
  }

  @Keep
  public static Intent reviews(Context context, Bundle extras) {
    // A missing id defaults to me, matching DeepLinkFactory.reviews for a null user.
    String id = extras.getString("id", "me");
    return UserActivity.getIntent(context, new Key<User>(id), UserFragment.Tab.REVIEWS);
  }

  @Keep
  public static Intent user(Context context, Bundle extras) {
    String id = extras.getString("id", null);
    return UserActivity.getIntent(context, new Key<User>(id));
  }

  @Keep
  public static Intent search(Context context, Bundle extras) {
    // Keeps only String extras whose key is not in BLACKLIST, so an int value or an
    // extra_launch_uri entry is dropped.
    Map<String, String> params = new HashMap<>();
    for (String key : extras.keySet()) {
      if (!BLACKLIST.contains(key)) {
        Object value = extras.get(key);
        if (value instanceof String) {
          params.put(key, (String) value);
        }
      }
    }
    return SearchActivity.getIntent(context, new SearchQuery(params));
  }
}
