/*
 * Adds EditListingViewModel to the class-keyed ViewModel map, using the ViewModelKey defined in
 * lanviria.di.
 */
package lanviria.edit.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import app.listing.edit.EditListingViewModel
import lanviria.di.ViewModelKey

@Module
abstract class EditListingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(EditListingViewModel::class)
    abstract fun bindEditListingViewModel(listingsViewModel: EditListingViewModel): ViewModel

}
