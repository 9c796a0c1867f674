/*
 * Declares the entry points of the app's injection graph. Accessor methods hand out shared
 * services such as the bus, session, error reporter, API service, HTTP clients, JSON mapper and
 * location cache. The overloaded inject methods fill the injectable fields and methods of an
 * object that already exists, covering activities, fragments, dialogs, presenters, services, a
 * broadcast receiver, the App, the database helper and User. Java picks the overload by the
 * argument's static type, so a subclass passed as its base type gets only the base type's members
 * filled.
 */
package lanviria.dagger;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import okhttp3.OkHttpClient;

import lanviria.analytics.ErrorReporter;
import lanviria.backend.ApiService;
import lanviria.backend.ProfileImageUrlFactory;
import lanviria.bus.AppEvents;
import lanviria.bus.Bus;
import lanviria.conversation.usecase.DeleteConversationUsecase;
import lanviria.location.CachedLocation;
import lanviria.models.core.User;
import lanviria.selling.view.CameraFragment;
import lanviria.selling.view.CategoryFragment;
import lanviria.selling.view.PriceFragment;
import lanviria.selling.view.SellingActivity;
import lanviria.selling.view.SummaryFragment;
import lanviria.session.Session;
import lanviria.system.Device;
import lanviria.ui.dashboard.NotificationPresenter;
import lanviria.ui.dashboard.NotificationsLoggedHeaderPresenter;
import lanviria.ui.dashboard.NotificationsPresenter;
import lanviria.ui.dashboard.NotificationsUnLoggedHeaderPresenter;
import lanviria.ui.home.category.CategoryListFragment;
import lanviria.ui.home.favorites.FavoritesFragment;
import lanviria.ui.home.favorites.FavoritesPresenter;
import lanviria.ui.home.nearby.NearbyListingsFragment;
import lanviria.ui.listing.AnnonceDetailPresenter;
import lanviria.ui.listings.ListingsPresenter;
import lanviria.ui.related.RelatedListingsActivity;
import lanviria.ui.related.RelatedListingsIntentService;
import lanviria.ui.reviews.ReviewEditorPresenter;
import lanviria.ui.reviews.ReviewListPresenter;
import lanviria.ui.reviews.ReviewPresenter;
import lanviria.ui.reviews.ReviewReplyEditorPresenter;
import lanviria.ui.search.SimpleSearchPresenter;
import lanviria.ui.sell.ComposerPresenter;
import lanviria.ui.user.UpdateEmailActivity;
import lanviria.ui.user.UserProfilePresenter;
import lanviria.ui.user.UserUpdatePresenter;
import lanviria.usecases.FacebookLoginUsecase;

public interface AppComponent {
  /**
   * Returns the Application bound in the graph, a Context source for code without an Activity.
   */
  Application application();
  Bus bus();
  /**
   * lanviriaApiClient, uploaderClient and loginClient all return OkHttpClient, so only the method
   * name tells callers which client they get.
   */
  OkHttpClient lanviriaApiClient();
  OkHttpClient uploaderClient();
  Session session();
  ErrorReporter errorReporter();
  Device device();
  OkHttpClient loginClient();
  /**
   * User is both provided here and accepted by an inject overload below, so a User built elsewhere
   * can have its members filled.
   */
  User user();
  ApiService apiService();
  DeleteConversationUsecase deleteConversationUsecase();
  AppEvents appEvents();
  /**
   * Hands out the ObjectMapper bound in the graph for callers that need Jackson outside injected
   * fields.
   */
  ObjectMapper jacksonMapper();
  /**
   * The accessor name differs from its return type; callers receive whatever the graph binds for
   * CachedLocation.
   */
  CachedLocation locationUsecase();
  ProfileImageUrlFactory profileImageUrlFactory();
  FacebookLoginUsecase facebookLoginUsecase();

  /**
   * Each inject call fills members only; it neither creates the instance nor returns it, so the
   * object must exist before the call.
   */
  void inject(lanviria.AnnonceActivity activity);
  /**
   * lanviria.BaseActivity and lanviria.app.BaseActivity are different classes with separate overloads.
   * Use fully qualified names when adding overloads for either.
   */
  void inject(lanviria.BaseActivity activity);
  void inject(lanviria.DeepLinkActivity activity);
  void inject(lanviria.GalleryActivity activity);
  void inject(lanviria.ImageProcessorActivity activity);
  void inject(lanviria.LoginActivity activity);
  void inject(lanviria.LogoutActivity activity);
  void inject(lanviria.MainActivity activity);
  void inject(lanviria.PhotoPickerActivity activity);
  void inject(lanviria.RateMeActivity activity);
  void inject(lanviria.SearchActivity activity);
  void inject(lanviria.UserActivity activity);
  /**
   * App.getContext feeds AndroidModule.provideContext, so the App's own members come from the
   * graph while the context it exposes is read back by the module.
   */
  void inject(lanviria.app.App app);
  void inject(lanviria.app.BaseActivity activity);
  /**
   * lanviria.app.BaseFragment and lanviria.base.BaseFragment are different types, each needing its own
   * overload.
   */
  void inject(lanviria.app.BaseFragment fragment);
  void inject(lanviria.base.BaseFragment fragment);
  void inject(lanviria.conversation.view.ConversationActivity activity);
  void inject(lanviria.conversation.view.InboxFragment fragment);
  /**
   * AndroidModule reaches DatabaseHelper through its static getHelper for the connection source;
   * this overload only fills a given helper's members.
   */
  void inject(lanviria.database.DatabaseHelper databaseHelper);
  void inject(lanviria.fragment.BaseDialogFragment dialogFragment);
  void inject(lanviria.fragment.CategoryPickerFragment categoryPickerFragment);
  void inject(lanviria.fragment.EmailConfirmationDialogFragment fragment);
  void inject(lanviria.fragment.EmailInputDialogFragment fragment);
  void inject(lanviria.fragment.FiltersFragment filtersFragment);
  void inject(lanviria.fragment.ForgotPasswordDialogFragment fragment);
  void inject(lanviria.fragment.GalleryFragment fragment);
  void inject(lanviria.fragment.HomeFragment fragment);
  void inject(lanviria.fragment.LoginDialogFragment fragment);
  void inject(lanviria.fragment.SearchFragment fragment);
  void inject(lanviria.fragment.SigninDialogFragment fragment);
  void inject(lanviria.fragment.SignupDialogFragment fragment);
  void inject(lanviria.models.core.User user);
  /**
   * Services and receivers are instantiated by the Android system and cannot take constructor
   * injection, so they receive members through these overloads.
   */
  void inject(lanviria.push.FcmListenerService fcmListenerService);
  void inject(lanviria.push.notification.NotificationBroadcastReceiver broadcastReceiver);
  /**
   * From here on the parameter types are imported, so overloads use simple names; an import with a
   * clashing simple name would make them ambiguous or fail to compile.
   */
  void inject(CameraFragment cameraFragment);
  void inject(CategoryFragment categoryFragment);
  void inject(PriceFragment priceFragment);
  void inject(SellingActivity sellingActivity);
  void inject(SummaryFragment summaryFragment);
  /**
   * Presenters appear as inject targets, so their dependencies arrive as members filled on an
   * existing presenter.
   */
  void inject(NotificationPresenter notificationPresenter);
  void inject(NotificationsLoggedHeaderPresenter notificationsLoggedHeaderPresenter);
  void inject(NotificationsPresenter notificationsPresenter);
  void inject(NotificationsUnLoggedHeaderPresenter notificationsUnLoggedHeaderPresenter);
  void inject(CategoryListFragment categoryListFragment);
  void inject(FavoritesFragment favoritesFragment);
  void inject(FavoritesPresenter favoritesPresenter);
  void inject(NearbyListingsFragment nearbyListingsFragment);
  void inject(AnnonceDetailPresenter annonceDetailPresenter);
  void inject(ListingsPresenter listingsPresenter);
  void inject(RelatedListingsActivity relatedListingsActivity);
  void inject(RelatedListingsIntentService intentService);
  void inject(ReviewEditorPresenter reviewEditorPresenter);
  void inject(ReviewListPresenter reviewListPresenter);
  void inject(ReviewPresenter reviewPresenter);
  void inject(ReviewReplyEditorPresenter reviewReplyEditorPresenter);
  void inject(SimpleSearchPresenter simpleSearchPresenter);
  void inject(ComposerPresenter composerPresenter);
  void inject(UpdateEmailActivity updateEmailActivity);
  void inject(UserProfilePresenter userProfilePresenter);
  void inject(UserUpdatePresenter userUpdatePresenter);
}
