package lanviria.di;

import analytics.AnalyticsTracker;
import android.content.Context;
import app.auth.Session;
import app.bankdetails.BankDetailsViewModel;
import delivery.cancel.ui.CancelDeliveryViewModel;
import delivery.cancel.CancelDeliveryUsecase;
import app.cart.ui.CartViewModel;
import app.cart.alarm.AddToCartUsecase;
import app.cart.alarm.RemoveFromCartUsecase;
import cartdi.CartSubcomponent;
import categories.CategoriesViewModel;
import categorydi.CategoryPickerComponent;
import payment.listeners.PaymentViewModel;
import com.google.common.collect.ImmutableMap;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.Stripe;
import app.config.remote.RemoteConfiguration;
import app.confirmdelivery.ConfirmDeliveryViewModel;
import delivery.create.GetCreditCardDiscountCodeUsecase;
import delivery.create.PostDeliveryUsecase;
import delivery.create.PrepareDeliveryUsecase;
import deliveries.list.DeliveriesViewModel;
import deliverydata.SavedDeliveryInfoRepository;
import app.delivery2.DeliveryDaoHolder;
import app.delivery2.DeliverySyncUsecase;
import app.profile.edit.EditProfileViewModel;
import app.payment2.EstimateDeliveryUsecase;
import search.featured.support.FeaturedViewModel;
import image.ImageHelper;
import image.ReportingVisionRepository;
import app.selling.image.VisionRepository;
import java.util.Objects;
import listing.ListingViewModel;
import app.location.PositionRepository;
import locationpicker.LocationPickerViewModel;
import app.delivery.payment.MoipPaymentProvider;
import lanviria.network.ClockProvider;
import lanviria.network.ExecutorProvider;
import lanviria.network.LanviriaApi;
import onboardingdi.OnboardingSubcomponent;
import password.ResetPasswordViewModel;
import app.payment.BankDetailsReader;
import app.payment.BankDetailsWriter;
import app.payment.ErrorReportingRepository;
import app.payment.ErrorReportingRepository2;
import app.payment.PaymentPrefsStore;
import app.payment.PaymentRepository;
import paymentdi.PaymentSubcomponent;
import app.requestphone.AskForPhoneViewModel;
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel;
import app.delivery.picker.PositionPickerViewModel;
import app.places.picker.PlacePickerViewModel;
import lanviria.background.di.WorkManagerModule;
import lanviria.delivery.di.DeliveryModule;
import lanviria.delivery.payment.gateway.PaymentGateway;
import lanviria.delivery.usecase.DeliveryInfoUsecase;
import lanviria.listing.usecase.GetRemoteListingUsecase;
import lanviria.presence.di.FirebaseDatabaseModule;
import app.profile.listeners.ProfileViewModel;
import profiledi.ProfileComponent;
import app.delivery.RemoteDeliveryRepository;
import app.report.listeners.ReportViewModel;
import app.listing.SellWizardViewModel;
import app.settings2.SettingsViewModel;
import payment.stripe.StripePaymentProvider;
import search.suggestions.ui.SearchSuggestionsViewModel;
import ms.TrackDeliveryViewModel;
import viewmodel.ViewModelFactory;
import delivery.wizard.CreateDeliveryWizardViewModel;

/**
 * Root component. Each binding is fetched through accessor methods on this class, and nested
 * subcomponents reach them through DaggerAppComponent.this.
 */
public final class DaggerAppComponent implements AppComponent {
  private volatile fi.a_2<AskForPhoneViewModel> askForPhoneViewModelProvider;
  private volatile fi.a_2<BrazilDeliveryPositionPickerViewModel> brazilDeliveryPositionPickerViewModelProvider;
  private volatile fi.a_2<CartViewModel> cartViewModelProvider;
  private volatile fi.a_2<CategoriesViewModel> categoryPickerViewModelProvider;
  private volatile fi.a_2<EditProfileViewModel> editProfileViewModelProvider;
  private volatile fi.a_2<FeaturedViewModel> featuredViewModelProvider;
  private volatile fi.a_2<LocationPickerViewModel> locationPickerViewModelProvider;
  private volatile fi.a_2<ProfileViewModel> loggedUserProfileViewModelProvider;
  private volatile fi.a_2<PlacePickerViewModel> placePickerViewModelProvider;
  private volatile fi.a_2<ReportViewModel> reportViewModelProvider;
  private volatile fi.a_2<ResetPasswordViewModel> resetPasswordViewModelProvider;
  private volatile fi.a_2<SearchSuggestionsViewModel> searchSuggestionsViewModelProvider;
  private volatile fi.a_2<SettingsViewModel> settingsViewModelProvider;
  private volatile Object bus = new lg.b_2();
  private volatile Object context = new lg.b_2();
  private volatile Object remoteConfiguration = new lg.b_2();
  private volatile Object lanviriaRemoteService = new lg.b_2();
  private volatile Object positionRepository = new lg.b_2();
  private volatile Object errorReporter = new lg.b_2();
  private volatile Object uploadImagesUsecase = new lg.b_2();
  private volatile Object cartRepository = new lg.b_2();
  private volatile Object savedDeliveryInfoRepository = new lg.b_2();
  private volatile Object deliveryRepository = new lg.b_2();
  /**
   * Kept so building SellWizardViewModel can pass it to ClockProvider.provideClock.
   */
  public final AppModule appModule;

  public final class ProfileComponentBuilder implements ProfileComponent.Factory {
    private ProfileComponentBuilder() {
    }
  }

  public final class CartSubcomponentBuilder implements CartSubcomponent.Factory {
    private CartSubcomponentBuilder() {
    }
  }

  public final class CategoryPickerComponentImpl implements CategoryPickerComponent {
    private CategoryPickerComponentImpl() {
    }
  }

  /**
   * Payment scope. Each create() call on PaymentSubcomponentBuilder returns a new instance, so
   * every instance keeps its own cached SwitchingProvider fields below.
   */
  public final class PaymentSubcomponentImpl implements PaymentSubcomponent {
    /**
     * These fields start null and each caches one SwitchingProvider once it is first needed. The
     * field names do not match their types; go by the generic type and the providerId assigned
     * below.
     */
    public volatile fi.a_2<PrepareDeliveryUsecase> deliveryInfoPresenterProvider;

    public volatile fi.a_2<Stripe> stripeProvider;

    public volatile fi.a_2<CreateDeliveryWizardViewModel> cartPresenterProvider;

    public volatile fi.a_2<DeliveriesViewModel> deliveryCallbacksProvider;

    public volatile fi.a_2<TrackDeliveryViewModel> deliveryListProvider;

    public volatile fi.a_2<PositionPickerViewModel> locationPresenterProvider;

    public volatile fi.a_2<ConfirmDeliveryViewModel> deliveryDetailsProvider;

    public volatile fi.a_2<BankDetailsViewModel> listingDetailsProvider;

    public volatile fi.a_2<ListingViewModel> listingSearchProvider;

    public volatile fi.a_2<CancelDeliveryViewModel> deliveryFormProvider;

    public volatile fi.a_2<PaymentViewModel> paymentSelectionProvider;

    public volatile fi.a_2<g8.p_2.a_2> googlePayOptionsProvider;

    private PaymentSubcomponentImpl() {
    }

    /**
     * Builds a new PaymentGateway, StripePaymentProvider and MoipPaymentProvider on every call.
     * Only the SwitchingProvider for Stripe is cached across calls.
     */
    public final PaymentGateway createPaymentGateway() {
      RemoteConfiguration remoteConfiguration = DaggerAppComponent.this.getRemoteConfiguration();
      LanviriaApi lanviriaApi = DaggerAppComponent.this.lanviriaRemoteService();
      // Reads the volatile field once into a local variable, so the null check and the later use
      // see the same value.
      fi.a_2 stripeProvider = this.stripeProvider;
      // If two threads race here, each may create its own SwitchingProvider(2). Both build Stripe
      // in the same way, so it does not matter which one the field ends up keeping.
      if (stripeProvider == null) {
        stripeProvider = new SwitchingProvider<>(2);
        this.stripeProvider = stripeProvider;
      }
      kg.a_2 stripeLazy = lg.a_2.a(stripeProvider);
      fi.a_2<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
      LanviriaApi lanviriaApi1 = DaggerAppComponent.this.lanviriaRemoteService();
      ej.b0_2 dispatcher = ExecutorProvider.provideDispatcher();
      StripePaymentProvider stripeProvider1 = new StripePaymentProvider(lanviriaApi, stripeLazy, currentSession, lanviriaApi1, dispatcher);
      LanviriaApi lanviriaApi2 = DaggerAppComponent.this.lanviriaRemoteService();
      MoipPaymentProvider moipProvider = new MoipPaymentProvider(lanviriaApi2);
      PaymentGateway gateway = DeliveryModule.INSTANCE.providePaymentGateway(remoteConfiguration, stripeProvider1, moipProvider);
      // Throws NullPointerException with this message if the module returns null, instead of
      // passing a null gateway into view models.
      Objects.requireNonNull(gateway, "Cannot return null from a non-@Nullable @Provides method");
      return gateway;
    }

    public final ViewModelFactory createViewModelFactory() {
      // 13 shared view models plus 9 payment-scoped ones (ids 0 and 3 through 10) gives 22
      // entries. Change this number whenever an entry is added or removed.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(22);
      builder.put(LocationPickerViewModel.class, DaggerAppComponent.this.locationPickerViewModelProvider());
      builder.put(CategoriesViewModel.class, DaggerAppComponent.this.categoryPickerViewModelProvider());
      builder.put(ReportViewModel.class, DaggerAppComponent.this.reportViewModelProvider());
      builder.put(SearchSuggestionsViewModel.class, DaggerAppComponent.this.searchSuggestionsViewModelProvider());
      builder.put(PlacePickerViewModel.class, DaggerAppComponent.this.placePickerViewModelProvider());
      builder.put(AskForPhoneViewModel.class, DaggerAppComponent.this.askForPhoneViewModelProvider());
      builder.put(SettingsViewModel.class, DaggerAppComponent.this.settingsViewModelProvider());
      builder.put(CartViewModel.class, DaggerAppComponent.this.cartViewModelProvider());
      builder.put(BrazilDeliveryPositionPickerViewModel.class, DaggerAppComponent.this.brazilDeliveryPositionPickerViewModelProvider());
      builder.put(ResetPasswordViewModel.class, DaggerAppComponent.this.resetPasswordViewModelProvider());
      builder.put(EditProfileViewModel.class, DaggerAppComponent.this.editProfileViewModelProvider());
      builder.put(ProfileViewModel.class, DaggerAppComponent.this.loggedUserProfileViewModelProvider());
      builder.put(FeaturedViewModel.class, DaggerAppComponent.this.featuredViewModelProvider());
      // Same pattern as for Stripe: the provider is created on first use, stored, and reused by
      // later factories from this subcomponent.
      fi.a_2 wizardProvider = cartPresenterProvider;
      if (wizardProvider == null) {
        wizardProvider = new SwitchingProvider<>(0);
        cartPresenterProvider = wizardProvider;
      }
      builder.put(CreateDeliveryWizardViewModel.class, wizardProvider);
      fi.a_2 deliveriesProvider = deliveryCallbacksProvider;
      if (deliveriesProvider == null) {
        deliveriesProvider = new SwitchingProvider<>(3);
        deliveryCallbacksProvider = deliveriesProvider;
      }
      builder.put(DeliveriesViewModel.class, deliveriesProvider);
      fi.a_2 trackProvider = deliveryListProvider;
      if (trackProvider == null) {
        trackProvider = new SwitchingProvider<>(4);
        deliveryListProvider = trackProvider;
      }
      builder.put(TrackDeliveryViewModel.class, trackProvider);
      fi.a_2 positionPickerProvider = locationPresenterProvider;
      if (positionPickerProvider == null) {
        positionPickerProvider = new SwitchingProvider<>(5);
        locationPresenterProvider = positionPickerProvider;
      }
      builder.put(PositionPickerViewModel.class, positionPickerProvider);
      fi.a_2 confirmProvider = deliveryDetailsProvider;
      if (confirmProvider == null) {
        confirmProvider = new SwitchingProvider<>(6);
        deliveryDetailsProvider = confirmProvider;
      }
      builder.put(ConfirmDeliveryViewModel.class, confirmProvider);
      fi.a_2 bankProvider = listingDetailsProvider;
      if (bankProvider == null) {
        bankProvider = new SwitchingProvider<>(7);
        listingDetailsProvider = bankProvider;
      }
      builder.put(BankDetailsViewModel.class, bankProvider);
      fi.a_2 listingProvider = listingSearchProvider;
      if (listingProvider == null) {
        listingProvider = new SwitchingProvider<>(8);
        listingSearchProvider = listingProvider;
      }
      builder.put(ListingViewModel.class, listingProvider);
      fi.a_2 cancelDeliveryProvider = deliveryFormProvider;
      if (cancelDeliveryProvider == null) {
        cancelDeliveryProvider = new SwitchingProvider<>(9);
        deliveryFormProvider = cancelDeliveryProvider;
      }
      builder.put(CancelDeliveryViewModel.class, cancelDeliveryProvider);
      fi.a_2 paymentProvider = paymentSelectionProvider;
      if (paymentProvider == null) {
        paymentProvider = new SwitchingProvider<>(10);
        paymentSelectionProvider = paymentProvider;
      }
      builder.put(PaymentViewModel.class, paymentProvider);
      // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so each
      // view model class may be put only once.
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    // Creates the binding selected by providerId.
    public final class SwitchingProvider<T> implements fi.a_2<T> {
      public final int providerId;

      public SwitchingProvider(int providerId) {
        this.providerId = providerId;
      }

      @Override
      public T get() {
        // Provider ids are local to this class. The same number means a different binding in
        // OnboardingSubcomponentImpl.SwitchingProvider.
        switch (providerId) {
          // Every get() builds a new view model, and nothing is cached at this level. Dependencies
          // are fetched in argument order before the constructor runs.
          case 0: { // CreateDeliveryWizardViewModel
            fi.a_2<Session> currentSession = DaggerAppComponent.this.getCurrentSession();
            SavedDeliveryInfoRepository savedDeliveryInfoRepository = DaggerAppComponent.this.savedDeliveryInfoRepository();
            AnalyticsTracker analytics = DaggerAppComponent.this.getAnalytics();
            // Id 1 resolves to PrepareDeliveryUsecase in this class. The provider is wrapped by
            // lg.a_2.a rather than called here.
            fi.a_2 prepareProvider = deliveryInfoPresenterProvider;
            if (prepareProvider == null) {
              prepareProvider = new SwitchingProvider<>(1);
              deliveryInfoPresenterProvider = prepareProvider;
            }
            kg.a_2 prepareLazy = lg.a_2.a(prepareProvider);
            PositionRepository positionRepository = DaggerAppComponent.this.getPositionRepository();
            AddToCartUsecase addToCart = new AddToCartUsecase(DaggerAppComponent.this.cartRepository(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.context());
            RemoveFromCartUsecase removeFromCart = DaggerAppComponent.this.removeFromCartUsecase();
            GetCreditCardDiscountCodeUsecase discountCode = new GetCreditCardDiscountCodeUsecase(DaggerAppComponent.this.getRemoteConfiguration());
            // Each wizard view model gets its own gateway, because createPaymentGateway builds a
            // new one on every call.
            PaymentGateway gateway = PaymentSubcomponentImpl.this.createPaymentGateway();
            PostDeliveryUsecase postDelivery = new PostDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.insertLocalDeliveryUsecase());
            // The cast is unchecked. A caller that asks for a type other than the one matching
            // providerId fails with ClassCastException at its own call site, not here.
            return (T) new CreateDeliveryWizardViewModel(currentSession, savedDeliveryInfoRepository, analytics, prepareLazy, positionRepository, addToCart, removeFromCart, discountCode, gateway, postDelivery);
          }

          case 1: // PrepareDeliveryUsecase
          // Builds three new use cases on every call. The remote service, analytics and position
          // repository are fetched separately for each use case.
          return (T) new PrepareDeliveryUsecase(new EstimateDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getAnalytics()), new DeliveryInfoUsecase(DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getAnalytics()), new GetCreditCardDiscountCodeUsecase(DaggerAppComponent.this.getRemoteConfiguration()));

          case 2: { // Stripe
            // Context is fetched twice: once for the PaymentConfiguration and once for Stripe
            // itself.
            Context context = DaggerAppComponent.this.context();
            Context configurationContext = DaggerAppComponent.this.context();
            DeliveryModule module = DeliveryModule.INSTANCE;
            PaymentConfiguration configuration = module.providerPaymentConfiguration(configurationContext);
            // The configuration must be non-null before provideStripe is called, so this check
            // comes first.
            Objects.requireNonNull(configuration, "Cannot return null from a non-@Nullable @Provides method");
            Stripe stripe = module.provideStripe(context, configuration);
            Objects.requireNonNull(stripe, "Cannot return null from a non-@Nullable @Provides method");
            return (T) stripe;
          }

          case 3: // DeliveriesViewModel
          return (T) new DeliveriesViewModel(DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.bus(), DaggerAppComponent.this.deliveryRepository(), new DeliveryDaoHolder(DaggerAppComponent.this.deliveriesDao()));

          case 4: // TrackDeliveryViewModel
          // deliveryRepository() is passed as both the first and the third argument.
          return (T) new TrackDeliveryViewModel(DaggerAppComponent.this.deliveryRepository(), DaggerAppComponent.this.getCurrentSession(), DaggerAppComponent.this.deliveryRepository());

          case 5: // PositionPickerViewModel
          return (T) new PositionPickerViewModel(DaggerAppComponent.this.locationPickerResolver(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.savedDeliveryInfoRepository(), DaggerAppComponent.this.getAnalytics());

          case 6: // ConfirmDeliveryViewModel
          // getRemoteDeliveryUsecase() and insertLocalDeliveryUsecase() are each called more than
          // once. DeliverySyncUsecase and RemoteDeliveryRepository receive their own fetched
          // values.
          return (T) new ConfirmDeliveryViewModel(new DeliverySyncUsecase(DaggerAppComponent.this.getRemoteDeliveryUsecase(), DaggerAppComponent.this.insertLocalDeliveryUsecase()), DaggerAppComponent.this.getRemoteDeliveryUsecase(), new BankDetailsReader(ExecutorProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.getDeliveryUsecase(), new RemoteDeliveryRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.insertLocalDeliveryUsecase()), new PaymentRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession(), new PaymentPrefsStore(DaggerAppComponent.this.namedSharedPreferencesProvider())), DaggerAppComponent.this.getPositionRepository());

          case 7: // BankDetailsViewModel
          // The writer, the reader and PaymentPrefsStore all take the same
          // namedSharedPreferencesProvider(). Each is built new for this view model.
          return (T) new BankDetailsViewModel(new BankDetailsWriter(ExecutorProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), new BankDetailsReader(ExecutorProvider.objectMapper(), DaggerAppComponent.this.namedSharedPreferencesProvider()), new ErrorReportingRepository(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter()), new ErrorReportingRepository2(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getErrorReporter()), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getPositionRepository(), new PaymentPrefsStore(DaggerAppComponent.this.namedSharedPreferencesProvider()), DaggerAppComponent.this.getAnalytics());

          case 8: // ListingViewModel
          return (T) new ListingViewModel(new GetRemoteListingUsecase(DaggerAppComponent.this.getRemoteServiceUnauth(), DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.getCurrentSession()), DaggerAppComponent.this.getErrorReporter());

          case 9: // CancelDeliveryViewModel
          return (T) new CancelDeliveryViewModel(DaggerAppComponent.this.getDeliveryUsecase(), new CancelDeliveryUsecase(DaggerAppComponent.this.lanviriaRemoteService(), DaggerAppComponent.this.deliveriesDao()), DaggerAppComponent.this.getAnalytics());

          case 10: // PaymentViewModel
          // Like case 0, this view model gets a new gateway from createPaymentGateway.
          return (T) new PaymentViewModel(DaggerAppComponent.this.savedDeliveryInfoRepository(), DaggerAppComponent.this.getPositionRepository(), PaymentSubcomponentImpl.this.createPaymentGateway(), DaggerAppComponent.this.getAnalytics());

          case 11: { // Google Pay options
            g8.p_2.a_2 options = DeliveryModule.INSTANCE.provideGooglePayOptions();
            Objects.requireNonNull(options, "Cannot return null from a non-@Nullable @Provides method");
            return (T) options;
          }

          // Any id outside 0 to 11 throws AssertionError carrying the bad id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  public final class PaymentSubcomponentBuilder implements PaymentSubcomponent.Factory {
    private PaymentSubcomponentBuilder() {
    }

    /**
     * Returns a new subcomponent each time, so cached SwitchingProviders are never shared between
     * instances.
     */
    public PaymentSubcomponent create() {
      return new PaymentSubcomponentImpl();
    }
  }

  /**
   * Onboarding scope. It maps the same 13 shared view models as the payment factory, plus
   * SellWizardViewModel.
   */
  public final class OnboardingSubcomponentImpl implements OnboardingSubcomponent {
    public volatile fi.a_2<SellWizardViewModel> onboardingPresenterProvider;

    public volatile fi.a_2<ViewModelFactory> viewModelMapProvider;

    private OnboardingSubcomponentImpl() {
    }

    public final ViewModelFactory createOnboardingViewModelFactory() {
      // 13 shared view models plus SellWizardViewModel gives 14 entries.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(14);
      builder.put(LocationPickerViewModel.class, DaggerAppComponent.this.locationPickerViewModelProvider());
      builder.put(CategoriesViewModel.class, DaggerAppComponent.this.categoryPickerViewModelProvider());
      builder.put(ReportViewModel.class, DaggerAppComponent.this.reportViewModelProvider());
      builder.put(SearchSuggestionsViewModel.class, DaggerAppComponent.this.searchSuggestionsViewModelProvider());
      builder.put(PlacePickerViewModel.class, DaggerAppComponent.this.placePickerViewModelProvider());
      builder.put(AskForPhoneViewModel.class, DaggerAppComponent.this.askForPhoneViewModelProvider());
      builder.put(SettingsViewModel.class, DaggerAppComponent.this.settingsViewModelProvider());
      builder.put(CartViewModel.class, DaggerAppComponent.this.cartViewModelProvider());
      builder.put(BrazilDeliveryPositionPickerViewModel.class, DaggerAppComponent.this.brazilDeliveryPositionPickerViewModelProvider());
      builder.put(ResetPasswordViewModel.class, DaggerAppComponent.this.resetPasswordViewModelProvider());
      builder.put(EditProfileViewModel.class, DaggerAppComponent.this.editProfileViewModelProvider());
      builder.put(ProfileViewModel.class, DaggerAppComponent.this.loggedUserProfileViewModelProvider());
      builder.put(FeaturedViewModel.class, DaggerAppComponent.this.featuredViewModelProvider());
      // Id 1 here means SellWizardViewModel, not PrepareDeliveryUsecase. This SwitchingProvider is
      // the one nested in OnboardingSubcomponentImpl.
      fi.a_2 onboardingProvider = onboardingPresenterProvider;
      if (onboardingProvider == null) {
        onboardingProvider = new SwitchingProvider<>(1);
        onboardingPresenterProvider = onboardingProvider;
      }
      builder.put(SellWizardViewModel.class, onboardingProvider);
      ImmutableMap map = builder.build();
      return new ViewModelFactory(map);
    }

    // Creates the binding selected by providerId.
    public final class SwitchingProvider<T> implements fi.a_2<T> {
      public final int providerId;

      public SwitchingProvider(int providerId) {
        this.providerId = providerId;
      }

      @Override
      public T get() {
        switch (providerId) {
          // Each call builds a new factory with a new map. The SellWizardViewModel provider inside
          // it is still shared through onboardingPresenterProvider.
          case 0: // ViewModelFactory
          return (T) OnboardingSubcomponentImpl.this.createOnboardingViewModelFactory();

          case 1: // SellWizardViewModel
          // visionApi() is fetched twice: once for VisionRepository and once for
          // ReportingVisionRepository. The clock comes from ClockProvider, using this component's
          // appModule.
          return (T) new SellWizardViewModel(new VisionRepository(DaggerAppComponent.this.visionApi()), new ReportingVisionRepository(DaggerAppComponent.this.visionApi(), DaggerAppComponent.this.getErrorReporter()), DaggerAppComponent.this.processImageUsecase(), DaggerAppComponent.this.cameraOnboardingUsecase(), DaggerAppComponent.this.storageOnboardingUsecase(), DaggerAppComponent.this.uploadImagesUsecase(), DaggerAppComponent.this.getTopCategoriesUsecase(), DaggerAppComponent.this.getPositionRepository(), DaggerAppComponent.this.getErrorReporter(), DaggerAppComponent.this.getPostListingUsecase(), new ImageHelper(), DaggerAppComponent.this.getAnalytics(), DaggerAppComponent.this.userProvider(), ClockProvider.provideClock(DaggerAppComponent.this.appModule));

          // Any id other than 0 or 1 throws AssertionError carrying the bad id.
          default: throw new AssertionError(providerId);
        }
      }
    }
  }

  public final class OnboardingSubcomponentBuilder implements OnboardingSubcomponent.Factory {
    private OnboardingSubcomponentBuilder() {
    }
  }

  /**
   * Holds the modules before a component is built. The fields are public and start null.
   */
  public static final class AppComponentBuilder {
    public AppModule appModule;

    public WorkManagerModule workManagerModule;

    public FirebaseDatabaseModule firebaseDatabaseModule;

    private AppComponentBuilder() {
    }
  }
}
