/*
 * Contributes ViewModel implementations to a Dagger map keyed by class, and binds ViewModelFactory
 * as the ViewModelProvider.Factory. Each @Binds @IntoMap method adds one entry. Its key comes from
 * @ViewModelKey and its value is the concrete ViewModel, so every bound class must itself be
 * injectable. The methods are abstract and never called, because Dagger generates the code that
 * builds each entry. If another module in the same component binds the same key, Dagger reports a
 * duplicate-key error at build time.
 */
package lanviria.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.requestphone.AskForPhoneViewModel
import app.cart.ui.CartViewModel
import categories.CategoriesViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.delivery.picker.BrazilDeliveryPositionPickerViewModel
import app.profile.edit.EditProfileViewModel
import search.featured.support.FeaturedViewModel
import app.location.picker.LocationPickerViewModel
import app.profile.listeners.ProfileViewModel
import app.places.picker.PlacePickerViewModel
import app.report.listeners.ReportViewModel
import resetpassword.ResetPasswordViewModel
import search.suggestions.ui.SearchSuggestionsViewModel
import app.settings2.SettingsViewModel
import viewmodel.ViewModelFactory

@Module
abstract class ViewModelModule {

    /**
     * The key class and the parameter type must name the same ViewModel. Dagger does not compare
     * them, so a mismatch would hand out the wrong ViewModel for that key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(settingsViewModel: SettingsViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProfileViewModel::class)
    abstract fun bindMyProfileViewModel(loggedUserProfileViewModel: ProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AskForPhoneViewModel::class)
    abstract fun bindAskForPhoneViewModel(placePickerViewModel: AskForPhoneViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(PlacePickerViewModel::class)
    abstract fun bindPlacePickerViewModel(placePickerViewModel: PlacePickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LocationPickerViewModel::class)
    abstract fun bindLocationPickerViewModel(locationPickerViewModel: LocationPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BrazilDeliveryPositionPickerViewModel::class)
    abstract fun bindCepViewModel(brazilDeliveryPositionPickerViewModel: BrazilDeliveryPositionPickerViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SearchSuggestionsViewModel::class)
    abstract fun bindSearchSuggestionsViewModel(searchSuggestionsViewModel: SearchSuggestionsViewModel): ViewModel

    /**
     * A plain binding, not a map entry: any request for ViewModelProvider.Factory is answered with
     * ViewModelFactory, which must itself be injectable.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(EditProfileViewModel::class)
    abstract fun bindEditProfileViewModel(editProfileViewModel: EditProfileViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ReportViewModel::class)
    abstract fun bindReportViewModel(reportViewModel: ReportViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    abstract fun bindResetPasswordViewModel(resetPasswordViewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CategoriesViewModel::class)
    abstract fun bindCategoryPickerViewModel(categoryPickerViewModel: CategoriesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(FeaturedViewModel::class)
    abstract fun bindFeaturedViewModel(featuredViewModel: FeaturedViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CartViewModel::class)
    abstract fun bindCartViewModel(settingsViewModel: CartViewModel): ViewModel
}
