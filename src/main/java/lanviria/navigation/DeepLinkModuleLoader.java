/*
 * Implements DeepLinkDispatch's Parser with one fixed, unmodifiable table of URI templates and
 * returns the first template that matches an incoming URI. Every entry is of type METHOD and
 * points at DeepLinkModule, so the dispatcher calls a static handler method and does not start an
 * activity class itself. Login and password reset are listed only for http and https. Home is
 * listed only for the three bare scheme roots, which are the same roots named in the @DeepLink
 * annotation on DeepLinkModule.home.
 */
package lanviria.navigation;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Matches URIs against REGISTRY for DeepLinkDispatch. Each entry names a static method of
 * DeepLinkModule as a string, so renaming that method breaks the link at runtime without a compile
 * error. The {host}, {id} and {user} placeholders match a path piece, and their values reach the
 * handler's extras under the same name: reviews and user read "id", inbox reads "user". The item
 * handler instead parses the full URI from DeepLink.URI, so query ids such as "/item?id=" also
 * work. Each scheme needs its own entries: http and https are listed separately, as are the app
 * and lanviria schemes and both app hosts. A new route needs one entry for every scheme and host it
 * should answer on, or some links will open nothing.
 */
public final class DeepLinkModuleLoader implements Parser {

  /**
   * List of all known deep links
   */
  public static final List<DeepLinkEntry> REGISTRY =
      Collections.unmodifiableList(Arrays.asList(
          new DeepLinkEntry(
              "http://{host}/login/reset-password/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "resetPassword"),
          new DeepLinkEntry(
              "https://{host}/login/reset-password/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "resetPassword"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/user/{id}/reviews",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "reviews"),
          new DeepLinkEntry(
              "app://lanviria/user/{id}/reviews",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "reviews"),
          new DeepLinkEntry(
              "http://{host}/user/{id}/reviews",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "reviews"),
          new DeepLinkEntry(
              "https://{host}/user/{id}/reviews",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "reviews"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/user/{id}/reviews",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "reviews"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/item/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://lanviria/item/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "http://{host}/item/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "http://{host}/login/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "login"),
          new DeepLinkEntry(
              "https://{host}/item/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "https://{host}/login/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "login"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/item/",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/inbox/{user}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "inbox"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/item/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/user/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "user"),
          new DeepLinkEntry(
              "app://lanviria/inbox/{user}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "inbox"),
          new DeepLinkEntry(
              "app://lanviria/item/{id}",
              DeepLinkEntry.Type.METHOD, DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://lanviria/user/{id}",
              DeepLinkEntry.Type.METHOD, DeepLinkModule.class,
              "user"),
          new DeepLinkEntry(
              "http://{host}/inbox/{user}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "inbox"),
          new DeepLinkEntry(
              "http://{host}/item/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "http://{host}/user/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "user"),
          new DeepLinkEntry(
              "https://{host}/inbox/{user}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "inbox"),
          new DeepLinkEntry(
              "https://{host}/item/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "https://{host}/user/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "user"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/inbox/{user}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "inbox"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/item/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/user/{id}",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "user"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/item",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://com.mypopsy.android/search",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "search"),
          new DeepLinkEntry(
              "app://com.mypopsy.android",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "home"),
          new DeepLinkEntry(
              "app://lanviria/item",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "app://lanviria/search",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "search"),
          new DeepLinkEntry("app://lanviria", DeepLinkEntry.Type.METHOD, DeepLinkModule.class, "home"),
          new DeepLinkEntry(
              "http://{host}/item",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "http://{host}/search",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "search"),
          new DeepLinkEntry(
              "https://{host}/item",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "https://{host}/search",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "search"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/item",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "item"),
          new DeepLinkEntry(
              "lanviria://com.mypopsy.android/search",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "search"), new DeepLinkEntry(
              "lanviria://com.mypopsy.android",
              DeepLinkEntry.Type.METHOD,
              DeepLinkModule.class,
              "home")));

  /**
   * Takes the raw URI string, and the returned entry decides which DeepLinkModule method builds
   * the Intent. Item routes have three template shapes for each scheme and host: a path with a
   * trailing slash, a path with {id}, and a bare path with no slash. Links with an id segment,
   * with only a query id, or with neither each have a template. Search, inbox and user each have
   * one shape per scheme and host.
   */
  @Override
  public DeepLinkEntry parseUri(String uri) {
    // Scans the entries in list order on every call, so when a new template overlaps an existing
    // one, its position in REGISTRY decides which handler runs.
    for (DeepLinkEntry deepLinkEntry : REGISTRY) {
      // The template fixes scheme, host and path, and {host} stands for any host, so the web
      // entries answer on every domain.
      if (deepLinkEntry.matches(uri)) {
        // Stops at the first hit; later entries that would also match are never reached for this
        // URI.
        return deepLinkEntry;
      }
    }
    // Null means no route for this URI; nothing here falls back to home or any other handler.
    return null;
  }
}
