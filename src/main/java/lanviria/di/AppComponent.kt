/*
 * Declares the app-wide Dagger component, built from AppModule, CoroutinesModule and
 * InitializersModule. Because it is marked @Singleton, the @Singleton bindings in those modules
 * exist once per component instance. Properties and no-argument functions are provision methods
 * that hand graph objects to code that is not itself injected. The Builder and Factory methods
 * create child components that can use these bindings. The inject overloads fill the @Inject
 * members of objects built elsewhere, so a new class that needs field injection needs an inject
 * overload for its own type here.
 */
package lanviria.di

import analytics.AnalyticsTracker
import analytics.CrashReporter
import androidx.work.WorkManager
import lanviria.network.LegacyLanviriaApi
import base.BaseActivity
import base.BaseFragment
import basedialog.BaseDialogFragment
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.Component
import app.sync3.BackupDependencies
import forgotpassword.ForgotPasswordDialogFragment
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import javax.inject.Provider
import javax.inject.Singleton
import login.LoginDialogFragment
import app.account.LogoutUseCase
import okhttp3.OkHttpClient
import app.phone.SaveUserPhoneUsecase
import lanviria.LogoutActivity
import lanviria.app.LanviriaApp
import lanviria.auth.view.login.LoginActivity
import lanviria.auth.view.reset.ResetPasswordActivity
import lanviria.backend.model.User
import lanviria.block.view.AppBlockedActivity
import lanviria.category.picker.view.CategoryPickerFragment
import lanviria.deeplinks.DeepLinkActivity
import lanviria.delivery.about.DeliveryAboutActivity
import lanviria.delivery.address.view.BrazilDeliveryPositionPickerFragment
import lanviria.delivery.cart.view.CartActivity
import lanviria.delivery.payment.view.MoipPaymentFragment
import lanviria.delivery.rate.view.FenneTecActivity
import lanviria.listing.detail.view.ListingDetailActivity
import lanviria.location.view.picker.LocationPickerActivity
import lanviria.location.view.picker.LocationPickerFragment
import lanviria.onboarding.view.OnboardingActivity
import lanviria.places.view.PlacePickerActivity
import lanviria.profile.edit.view.EditProfileActivity
import lanviria.profile.myProfile.view.LoggedUserProfileFragment
import lanviria.profile.otherProfile.view.UserProfileFragment
import lanviria.profile.view.ProfileActivity
import lanviria.profile.view.ProfileFragment
import lanviria.push.FcmListenerService
import lanviria.push.notification.NotificationBroadcastReceiver
import lanviria.report.ReportActivity
import lanviria.request_phone.view.AskForPhoneActivity
import lanviria.search.suggestions.view.SearchSuggestionsFragment
import lanviria.settings.view.SettingsActivity
import lanviria.settings.view.SettingsPreferencesFragment
import lanviria.splash.SplashActivity
import app.location.PositionRepository
import app.listing.post.PostListingUsecase
import privacy.view.PrivacyPolicyActivity
import app.rating.AppRatingRepository
import app.config.remote.RemoteConfiguration
import app.dialog.RoundedDialogFragment
import app.auth.AuthRepository
import app.auth.Session
import app.email.EmailConfirmationDialog
import app.email.EmailInputDialog
import app.email.SignInDialog
import app.signup.SignupDialog

@Singleton
@Component(modules = [AppModule::class, CoroutinesModule::class, InitializersModule::class])
interface AppComponent {
    val errorReporter: CrashReporter
    val sessionManager: AuthRepository
    /**
     * Callers get a Provider, so each get() resolves Session when it is called instead of once at
     * injection.
     */
    val currentSession: Provider<Session>
    val analytics: AnalyticsTracker
    val logoutUsecase: LogoutUseCase
    val postListingUsecase: PostListingUsecase
    val positionRepository: PositionRepository
    val savePhoneUsecase: SaveUserPhoneUsecase
    val dumpDbUsecase: BackupDependencies
    val ratingRepository: AppRatingRepository
    val jacksonMapper: ObjectMapper
    val remoteServiceUnauth: LegacyLanviriaApi
    val phoneUtils: PhoneNumberUtil
    val locale: Locale
    val workManager: WorkManager
    val remoteConfiguration: RemoteConfiguration

    /**
     * ConversationComponent is created through a Factory, while the other child components use a
     * Builder.
     */
    fun conversationComponent(): ConversationComponent.Factory
    fun loginClient(): OkHttpClient
    fun lanviriaApiClient(): OkHttpClient
    fun uploaderClient(): OkHttpClient
    fun sellingComponent(): SellingComponent.Builder
    fun profileComponent(): ProfileSubcomponent.Builder
    fun searchComponent(): SearchComponent.Builder
    fun listingDetailComponent(): ListingDetailComponent.Builder
    fun deliveryComponent(): DeliveryComponent.Builder
    fun homeComponent(): HomeComponent.Builder
    fun editListingComponent(): EditListingComponent.Builder

    /**
     * Each inject overload fills the passed instance in place and returns nothing, so injected
     * members are usable only after the call.
     */
    fun inject(fragment: LoginDialogFragment)

    fun inject(activity: BaseActivity)

    fun inject(app: LanviriaApp)

    fun inject(activity: DeliveryAboutActivity)

    fun inject(activity: SplashActivity)

    fun inject(activity: SettingsActivity)

    fun inject(fragment: SettingsPreferencesFragment)

    fun inject(fragment: RoundedDialogFragment)

    /**
     * The same rule applies here, so a fragment with its own injected fields needs its own
     * overload, as the specific fragment types below have.
     */
    fun inject(fragment: BaseFragment)

    fun inject(fragment: EmailConfirmationDialog)

    fun inject(fragment: EmailInputDialog)

    fun inject(fragment: SignInDialog)

    fun inject(activity: LoginActivity)

    fun inject(user: User)

    fun inject(broadCastReceiver: NotificationBroadcastReceiver)

    fun inject(fcmListenerService: FcmListenerService)

    fun inject(fragment: LocationPickerFragment)

    fun inject(activity: FenneTecActivity)

    fun inject(fragment: MoipPaymentFragment)

    fun inject(fragment: BrazilDeliveryPositionPickerFragment)

    fun inject(activity: CartActivity)

    fun inject(searchSuggestionsActivity: SearchSuggestionsFragment)

    fun inject(fragment: SignupDialog)

    fun inject(activity: EditProfileActivity)

    fun inject(fragment: LoggedUserProfileFragment)

    fun inject(fragment: UserProfileFragment)

    fun inject(fragment: ProfileFragment)

    fun inject(activity: ProfileActivity)

    fun inject(activity: ListingDetailActivity)

    fun inject(activity: ReportActivity)

    fun inject(activity: PlacePickerActivity)

    fun inject(fragment: ForgotPasswordDialogFragment)

    fun inject(activity: AskForPhoneActivity)

    fun inject(activity: LogoutActivity)

    fun inject(activity: ResetPasswordActivity)

    fun inject(fragment: CategoryPickerFragment)

    fun inject(activity: AppBlockedActivity)

    /**
     * Covers dialog fragments that extend BaseDialogFragment, limited to fields declared on that
     * base type.
     */
    fun inject(activity: BaseDialogFragment)

    fun inject(activity: PrivacyPolicyActivity)
    fun inject(activity: OnboardingActivity)

    fun inject(activity: DeepLinkActivity)

    fun inject(activity: LocationPickerActivity)
}
