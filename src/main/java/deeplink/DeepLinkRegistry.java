/*
 * Maps incoming link URIs to handler methods for the deep-link dispatch library. A fixed, ordered
 * table pairs each URI template with a class and the name of a method on it. parseUri walks the
 * table from the top and returns the first entry whose template matches, or null when none does.
 * Because the first match wins, the order of the table is part of its behaviour, and an entry
 * placed above a broader one takes priority over it. Most route paths appear three times, once
 * each for the http, https and lanviria schemes, so a link works in every one of those forms.
 */
package deeplink;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.DeepLinkEntry.Type;
import com.airbnb.deeplinkdispatch.Parser;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import lanviria.HomeActivity;
import lanviria.auth.view.login.LoginActivity;
import lanviria.auth.view.reset.ResetPasswordActivity;
import lanviria.conversation.view.ConversationActivity;
import lanviria.deeplinks.DeepLinkModule;
import lanviria.delivery.loader.view.DeliveryLoadingActivity;
import lanviria.listing.detail.view.ListingDetailActivity;
import lanviria.profile.view.ProfileActivity;
import lanviria.search.featured.view.FeaturedActivity;

/**
 * Serves as the Parser that AppDeepLinkDelegate passes to the library, so every lookup goes
 * through parseUri below.
 */
public final class DeepLinkRegistry implements Parser {
   /**
    * Built once in the static initializer and wrapped as unmodifiable, so every lookup sees the
    * same entries in the same order.
    */
   public static final List<DeepLinkEntry> entries;

   static {
      entries = Collections.unmodifiableList(Arrays.asList(
            new DeepLinkEntry("http://{host}/login/reset-password/", Type.METHOD, ResetPasswordActivity.DeepLinking.class, "resetPassword"),
            new DeepLinkEntry("https://{host}/login/reset-password/", Type.METHOD, ResetPasswordActivity.DeepLinking.class, "resetPassword"),
            new DeepLinkEntry("lanviria://{host}/login/reset-password/", Type.METHOD, ResetPasswordActivity.DeepLinking.class, "resetPassword"),
            new DeepLinkEntry("http://{host}/{lang}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("http://{host}/{lang}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/{lang}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("https://{host}/{lang}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("https://{host}/{lang}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/{lang}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("lanviria://{host}/{lang}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("lanviria://{host}/{lang}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/{lang}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("http://{host}/item/", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/item/", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/item/", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("http://{host}/featured/{sellerId}", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/inbox/{user}", Type.METHOD, ConversationActivity.DeepLink.class, "conversationByListingAndUser"),
            new DeepLinkEntry("http://{host}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("http://{host}/{lang}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("http://{host}{/{lang}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("https://{host}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("https://{host}/featured/{sellerId}", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/inbox/{user}", Type.METHOD, ConversationActivity.DeepLink.class, "conversationByListingAndUser"),
            new DeepLinkEntry("https://{host}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("https://{host}/{lang}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("https://{host}{/{lang}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("lanviria://{host}/delivery/{id}", Type.METHOD, DeliveryLoadingActivity.DeepLinking.class, "deepLink"),
            new DeepLinkEntry("lanviria://{host}/featured/{sellerId}", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/inbox/{user}", Type.METHOD, ConversationActivity.DeepLink.class, "conversationByListingAndUser"),
            new DeepLinkEntry("lanviria://{host}/item/{id}", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/user/{id}", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("lanviria://{host}/{lang}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("lanviria://{host}{/{lang}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("app://com.mypopsy.android/favorites", Type.METHOD, DeepLinkModule.class, "favorites"),
            new DeepLinkEntry("app://com.mypopsy.android/home_favorites", Type.METHOD, DeepLinkModule.class, "homeFavorites"),
            new DeepLinkEntry("app://com.mypopsy.android/location_permissions", Type.METHOD, DeepLinkModule.class, "locationPermissions"),
            new DeepLinkEntry("app://com.mypopsy.android/notification_settings", Type.METHOD, DeepLinkModule.class, "notificationSettings"),
            new DeepLinkEntry("app://lanviria/favorites", Type.METHOD, DeepLinkModule.class, "favorites"),
            new DeepLinkEntry("app://lanviria/home_favorites", Type.METHOD, DeepLinkModule.class, "homeFavorites"),
            new DeepLinkEntry("app://lanviria/location_permissions", Type.METHOD, DeepLinkModule.class, "locationPermissions"),
            new DeepLinkEntry("app://lanviria/notification_settings", Type.METHOD, DeepLinkModule.class, "notificationSettings"),
            new DeepLinkEntry("http://{host}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/item", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("http://{host}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("http://{host}{lang}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/item", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("https://{host}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("https://{host}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("https://{host}{lang}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://com.mypopsy.android/favorites", Type.METHOD, DeepLinkModule.class, "favorites"),
            new DeepLinkEntry("lanviria://com.mypopsy.android/home_favorites", Type.METHOD, DeepLinkModule.class, "homeFavorites"),
            new DeepLinkEntry("lanviria://com.mypopsy.android/location_permissions", Type.METHOD, DeepLinkModule.class, "locationPermissions"),
            new DeepLinkEntry("lanviria://com.mypopsy.android/notification_settings", Type.METHOD, DeepLinkModule.class, "notificationSettings"),
            new DeepLinkEntry("lanviria://{host}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/item", Type.METHOD, ListingDetailActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("lanviria://{host}/login", Type.METHOD, LoginActivity.class, "openLoginDeeplink"),
            new DeepLinkEntry("lanviria://{host}/user", Type.METHOD, ProfileActivity.DeepLink.class, "user"),
            new DeepLinkEntry("lanviria://{host}{lang}/featured", Type.METHOD, FeaturedActivity.DeepLinks.class, "deeplink"),
            new DeepLinkEntry("http://{host}/{lang}", Type.METHOD, HomeActivity.Deeplink.class, "link"),
            new DeepLinkEntry("https://{host}/{lang}", Type.METHOD, HomeActivity.Deeplink.class, "link"),
            new DeepLinkEntry("lanviria://{host}/{lang}", Type.METHOD, HomeActivity.Deeplink.class, "link")));
   }

   /**
    * Scans the whole table in order, so the cost grows with its length and the result is the
    * earliest match, not the most specific one.
    */
   @Override
   public DeepLinkEntry parseUri(String uri) {
      // The iterator walks the shared list read-only, so concurrent lookups cannot change what
      // another one sees.
      Iterator<DeepLinkEntry> iterator = entries.iterator();

      DeepLinkEntry result;
      do {
         // Running out of entries without a match yields null, which tells the caller this URI has
         // no route here.
         if(!iterator.hasNext()) {
            result = null;
            break;
         }

         DeepLinkEntry entry = iterator.next();
         if(entry.matches(uri)) {
            result = entry;
            break;
         }
      } while(true);

      return result;
   }
}
